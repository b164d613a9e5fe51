// Stand-in for the callback interface of the POS terminal board's native power-control library
// (a device: no such board or library here).
package com.stripe.bbpos.bbdevice001;

interface PosCallback {
    void onStart();

    void onStop();
}
