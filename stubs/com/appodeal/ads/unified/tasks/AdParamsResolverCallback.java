// Stand-in for the Appodeal SDK's AdParamsResolverCallback: receives resolved ad parameters.
package com.appodeal.ads.unified.tasks;

public interface AdParamsResolverCallback {

    void onResolve(Object result);
}
