/*
 * Callback the helper methods use to report that a request started, failed with a message, or
 * succeeded with a message.
 */
package com.lanlaria.android.lanlaria.opendoorcenter.Api;

public  interface IDelingHttpCallBack {
             void onStart();
             void onFailure(String error);
             void onSuccess(String message);
}
