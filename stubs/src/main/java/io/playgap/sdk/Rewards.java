// Stand-in for the Playgap SDK's reward status (not served).
package io.playgap.sdk;

import java.util.List;

public final class Rewards {
    private final List<Reward> unclaimed;

    public Rewards(List<Reward> unclaimed) {
        this.unclaimed = unclaimed;
    }

    public List<Reward> getUnclaimed() {
        return unclaimed;
    }
}
