/*
 * Stand-in for the ad SDK's rewarded video load parameters.
 */
package com.heytap.msp.mobad.api.params;

public class RewardVideoAdParams {
    private final long fetchTimeout;

    private RewardVideoAdParams(Builder builder) {
        fetchTimeout = builder.fetchTimeout;
    }

    public static class Builder {
        private long fetchTimeout;

        public Builder setFetchTimeout(long fetchTimeout) {
            this.fetchTimeout = fetchTimeout;
            return this;
        }

        public RewardVideoAdParams build() {
            return new RewardVideoAdParams(this);
        }
    }
}
