package app.imageload;

import com.bumptech.glide.request.RequestOptions;

/**
 * The request options type RequestManager keeps as its default options.
 */
public class DefaultRequestOptions extends RequestOptions {
}
