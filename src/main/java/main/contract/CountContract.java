/*
 * Declares only a model, which loads an Integer count from any number of string parameters.
 */
package main.contract;

import net.ApiCallback;

public interface CountContract {
    interface Model{

        void loadCount(ApiCallback<Integer>callback,String... params);
    }


}
