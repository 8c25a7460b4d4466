/*
 * Callback with one no-argument method for reacting to a click.
 */
package com.melbelia.screencast.deviceinfo.screenmirroring.Interface;

public interface OnClickAdd {


    public void ItemClick();
}
