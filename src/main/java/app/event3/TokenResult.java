/*
 * Pairs a success flag with a gateway auth TokenRet, both held in public fields.
 */
package app.event3;

import com.mobile.auth.gatewayauth.model.TokenRet;

public class TokenResult {

    public TokenResult(boolean need , TokenRet ret){
        this.success = need;
        this.token = ret;
    }
    public boolean success;
    public TokenRet token;
}
