// Stand-in for the callback interface of the POS terminal board's native serial-port library
// (a device: no such board or library here).
package com.stripe.bbpos.bbdevice001;

interface SerialCallback {
    void onStart();

    void onStop();

    void onReturnBarcode(String data);
}
