/*
 * Builds an Android Bundle of Serializable values by chained put calls, starting from of() because
 * the constructor is private.
 */
package app.util;

import android.os.Bundle;

import java.io.Serializable;

public class BundleBuilder {
    private Bundle bundle;

    private BundleBuilder(){
        bundle = new Bundle();
    }

    public static BundleBuilder of(String key, Serializable value){
        BundleBuilder builder = new BundleBuilder();
        builder.put(key, value);
        return builder;
    }

    /**
     * Returns the held Bundle itself, so later put calls still change it.
     */
    public Bundle getBundle() {
        return bundle;
    }

    public BundleBuilder put(String key, Serializable value){
        bundle.putSerializable(key, value);
        return this;
    }
}
