/*
 * Orders PredictionResult objects by ascending position, returning only -1, 0 or 1. The
 * SitePredictor passed to the constructor is not kept.
 */
package gui.gps2;

import java.util.Comparator;

import pub.PredictionResult;

final class PositionComparator implements Comparator {
    PositionComparator(SitePredictor sitePredictor) {
    }

    public final int compare(Object object, Object object2) {
        double d;
        if ((d = ((PredictionResult)object).getPosition() - ((PredictionResult)object2).getPosition()) < 0.0d) {
            return -1;
        }
        if (d > 0.0d) {
            return 1;
        }
        return 0;
    }
}
