// Stand-in for AppLovin's bundled ExoPlayer MediaLoadData (named m_2 here).
package com.applovin.exoplayer2.h;

public class m_2 {
}
