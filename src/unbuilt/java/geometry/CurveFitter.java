/*
 * Derives a power-of-ten rounding factor from the contour's extent. The extent is the largest
 * absolute envelope coordinate plus twice the positive scale. fit passes that factor, wrapped in a
 * Callback, both to an OffsetCurve and to a Fitter built on the shared solver. It then stores the
 * Fitter's solution of the contour and scale in result.
 */
package geometry;

import curves.OffsetCurve;
import shapes.Callback;
import shapes.Contour;
import shapes.Envelope;
import transforms.Identity;
import util.MathUtils;

public final class CurveFitter {

    public Contour curve;
    public Solver solver = new Solver();

    public Contour result = null;
    public RuntimeException failure;
    public double scale;

    public CurveFitter(Contour curve) {

        this.curve = curve;
    }

    public void fit(int roundDigits) {

        final Envelope env = curve.getEnvelope();
        double maxSize = Math.abs(env.maxX);
        double absMaxY = Math.abs(env.maxY);
        double absMinX = Math.abs(env.minX);
        double absMinY = Math.abs(env.minY);
        int marker = MathUtils.MARKER;
        if (absMaxY > maxSize) {
            maxSize = absMaxY;
        }
        if (absMinX > maxSize) {
            maxSize = absMinX;
        }
        if (absMinY > maxSize) {
            maxSize = absMinY;
        }

        //calculate number of digits of integer part + dec.
        //2 factor for scale; a non-positive scale counts as 0

        double actualScale = (scale > 0.0) ? scale : 0.0;

        // Casting to int truncates log10(maxSize + 2*scale) + 1 to count the integer digits. For
        // example, maxSize 123.4 with scale 0 gives 2.09 + 1, so dec = 3.
        int dec = (int) (
            ((Math.log(maxSize + 2 * actualScale) / Math.log(10)) + 1.0)
            );

        // rounding factor: shift digits after the decimal point
        // according to precision
        dec = roundDigits - dec;

        // With roundDigits 10 and 3 integer digits, dec becomes 7 and k = 10^7.
        double k = Math.pow(10.0, dec);
        // This local scale hides the scale field, which is why the solve call below reads
        // this.scale explicitly.
        Callback scale = new Callback(k);
        OffsetCurve field = new OffsetCurve(new Identity(new Callback(1.0)), scale.value);

        final Fitter fitter = new Fitter(this.solver);
        fitter.scale = scale;
        fitter.curve = field;
        this.result = fitter.solve(
            this.curve,
            this.scale);

    }
}
