// Stand-in for the UART routing switch of WisePOS_SEVEN-type POS terminals (a device: no such
// terminal here).
package com.stripe.bbpos.bbdevice001;

import android.content.Context;

final class UartSwitch {
    enum Target { UART_FOR_MCU }

    private Target selected;

    UartSwitch(Context context) {
    }

    void select(Target target) {
        selected = target;
    }
}
