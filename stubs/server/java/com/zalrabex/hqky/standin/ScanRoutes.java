// Stand-in for the scan SDK's licence server: the verify call always refuses.
package com.zalrabex.hqky.standin;

class ScanRoutes implements StandInServer.Routes {

    @Override
    public void register(StandInServer s) {
        s.route("POST", "scan-service/sdk/verify", r -> {
            throw new StandInServer.Reply(403, "authorization refused", 403);
        });
    }
}
