// Stand-in for the IronSource SDK's Placement: the placement a reward or click belongs to.
package com.ironsource.mediationsdk.model;

public class Placement {
}
