// Stand-in for the ImoTracking SDK's ad model; never made, since no ad fills.
package com.pelvedex.imotracking.model;

public final class SingleAd {
}
