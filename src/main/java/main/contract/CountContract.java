package main.contract;

import net.ApiCallback;

/**
 * Count request whose query values are passed as varargs.
 */
public interface CountContract {
    interface Model{

        void getCount(ApiCallback<Integer>callback,String... params);
    }


}
