// Stand-in for ConvenientBanner 2.0.x in this project.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H> {
    H createHolder();
}
