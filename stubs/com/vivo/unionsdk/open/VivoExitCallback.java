// Stand-in for vivo's union SDK: no vivo account service is reachable here.
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
    void onExitConfirm();

    void onExitCancel();
}
