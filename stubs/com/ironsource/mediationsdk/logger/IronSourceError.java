// Stand-in for the IronSource SDK's IronSourceError: a load or show failure.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
}
