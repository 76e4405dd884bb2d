package net.milefen;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * First interceptor of the client. The session token itself travels as the _token query
 * parameter (QueryParamInterceptor), so the request goes on unchanged.
 */
public class TokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The request goes on untouched, because the token is added as a query parameter.
        return chain.proceed(chain.request());
    }
}
