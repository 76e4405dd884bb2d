/*
 * Glide application module that loads GlideUrl images through the OkHttpClient from
 * HttpClientProvider and turns off manifest module scanning.
 */
package com.brarito.guigui.base.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import network.HttpClientProvider;

import java.io.InputStream;

import okhttp3.OkHttpClient;

@GlideModule
public class MyGlideModule extends AppGlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // 使用 OkHttp 加载网络图片
        OkHttpClient okHttpClient = HttpClientProvider.getClient();
        // Replacing the GlideUrl-to-InputStream loader sends network image loads through this
        // client, so they share its configuration.
        registry.replace(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory(okHttpClient));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // False makes Glide skip modules declared in the manifest and use only annotated ones.
        return false;
    }


}
