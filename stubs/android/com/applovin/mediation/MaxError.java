/* Plain stand-in for the AppLovin MAX SDK (an ad service, not rebuilt): no ad network is reached. */
package com.applovin.mediation;

public interface MaxError {
}
