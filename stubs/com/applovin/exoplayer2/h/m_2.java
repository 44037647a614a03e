// Stand-in for AppLovin's bundled ExoPlayer MediaLoadData (R8 name m_2).
package com.applovin.exoplayer2.h;

public class m_2 {
}
