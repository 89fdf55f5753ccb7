/*
 * Finds the four corners of a dark region in a ZXing BitMatrix around a start point. The
 * constructor fixes a small square there, locateCorners grows it side by side until every edge is
 * white, then scans diagonals across each box corner for the first black pixel. Growth reaching
 * the image border, or a corner without black, ends in NotFoundException.
 */
package detector;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.detector.MathUtils;

public final class CornerLocator {

	public final BitMatrix image;
	public final int width;
	public final int height;
	public final int left;
	public final int right;
	public final int top;
	public final int bottom;

	public CornerLocator(BitMatrix image) throws NotFoundException {
		this(image, 10, image.getWidth() / 2, image.getHeight() / 2);
	}

	public CornerLocator(BitMatrix image, int init, int x, int y) throws NotFoundException {
		this.image = image;
		// width holds the image height and height the image width; the bounds checks compare y
		// values against width and x values against height.
		this.width = image.getHeight();
		this.height = image.getWidth();
		// Example: the default constructor on a 100 by 80 image uses init 10 at (50, 40), giving
		// left 45, right 55, top 35, bottom 45.
		int halfsize = init / 2;
		this.left = x - halfsize;
		this.right = x + halfsize;
		this.top = y - halfsize;
		this.bottom = y + halfsize;
		if (top < 0 || left < 0 || bottom >= this.width || right >= this.height)
			throw NotFoundException.getNotFoundInstance();
	}

	public ResultPoint[] locateCorners() throws NotFoundException {
		int left = this.left;
		int right = this.right;
		int top = this.top;
		int bottom = this.bottom;

		boolean leftInit0 = false;
		boolean rightInit = false;
		boolean topInit0 = false;
		boolean bottomInit = false;
		// found records whether any side moved onto a black line in this pass; the outer loop ends
		// after a pass where none did.
		boolean found = true;
		boolean sizeExceeded = false;

		while (found) {

			found = false;

			// Walk out to the right

			boolean rightBlack = true;
			// Until this side first meets a black column it keeps stepping over white ones; after
			// that, the first all-white column stops it.
			while ((rightBlack || !leftInit0) && right < this.height) {
				rightBlack = scanLineForBlack(top, bottom, right, false);
				if (rightBlack) {
					right++;
					leftInit0 = true;
					found = true;
				} else if (!leftInit0) {
					right++;
				}
			}
			// Reaching the image edge means the region is not enclosed, so the search ends with
			// NotFoundException after the loop.
			if (right >= this.height) {
				sizeExceeded = true;
				break;
			}

			// Walk down

			boolean bottomBlack = true;
			while ((bottomBlack || !rightInit) && bottom < this.width) {
				bottomBlack = scanLineForBlack(left, right, bottom, true);
				if (bottomBlack) {
					bottom++;
					rightInit = true;
					found = true;
				} else if (!rightInit)
					bottom++;
			}
			if (bottom >= this.width) {
				sizeExceeded = true;
				break;
			}

			// Walk left
			boolean leftBlack = true;
			while ((leftBlack || !topInit0) && left >= 0) {
				leftBlack = scanLineForBlack(top, bottom, left, false);
				if (leftBlack) {
					left--;
					topInit0 = true;
					found = true;
				} else if (!topInit0) {
					left--;
				}
			}
			if (left < 0) {
				sizeExceeded = true;
				break;
			}

			// Walk up
			boolean topBlack = true;
			while ((topBlack || !bottomInit) && top >= 0) {
				topBlack = scanLineForBlack(left, right, top, true);
				if (topBlack) {
					top--;
					bottomInit = true;
					found = true;
				} else if (!bottomInit) {
					top--;
				}
			}
			if (top < 0) {
				sizeExceeded = true;
				break;
			}
		} // while (found)

		if (sizeExceeded)
			throw NotFoundException.getNotFoundInstance();

		int maxSize = right - left;

		ResultPoint pointA = null;
		for (int i = 1; pointA == null && i < maxSize; i++) {
			// Each line cuts the bottom-left box corner at offset i, so the first black pixel on
			// the smallest such diagonal becomes point A.
			pointA = findBlackPointOnLine(left, bottom - i, left + i, bottom);
		}
		if (pointA == null)
			throw NotFoundException.getNotFoundInstance();

		// B, C and D repeat the search at the top-left, top-right and bottom-right corners.
		ResultPoint pointB = null;
		for (int i = 1; pointB == null && i < maxSize; i++) {
			pointB = findBlackPointOnLine(left, top + i, left + i, top);
		}
		if (pointB == null)
			throw NotFoundException.getNotFoundInstance();

		ResultPoint pointC = null;
		for (int i = 1; pointC == null && i < maxSize; i++) {
			pointC = findBlackPointOnLine(right, top + i, right - i, top);
		}
		if (pointC == null)
			throw NotFoundException.getNotFoundInstance();


		ResultPoint pointD = null;
		for (int i = 1; pointD == null && i < maxSize; i++) {
			pointD = findBlackPointOnLine(right, bottom - i, right - i, bottom);
		}
		if (pointD == null)
			throw NotFoundException.getNotFoundInstance();


		// Returns B, A, C, D, each moved one pixel; the directions depend on whether D lies left
		// of half the image width.
		if (pointD.getX() < height / 2.0F) {
			return new ResultPoint[]{
					new ResultPoint(pointB.getX() - 1, pointB.getY() + 1),
					new ResultPoint(pointA.getX() + 1, pointA.getY() + 1),
					new ResultPoint(pointC.getX() - 1, pointC.getY() - 1),
					new ResultPoint(pointD.getX() + 1, pointD.getY() - 1),
			};
		} else {
			return new ResultPoint[]{
					new ResultPoint(pointB.getX() + 1, pointB.getY() + 1),
					new ResultPoint(pointA.getX() + 1, pointA.getY() - 1),
					new ResultPoint(pointC.getX() - 1, pointC.getY() + 1),
					new ResultPoint(pointD.getX() - 1, pointD.getY() - 1),
			};
		}
	}

	/**
	 * Both ends a and b are included. When isXConst is true, the loop value is passed as the first
	 * argument of image.get; otherwise constant is passed first. It returns at the first black
	 * pixel.
	 */
	public boolean scanLineForBlack(int a, int b, int constant, boolean isXConst) {
		BitMatrix image = this.image;
		if (isXConst) {
			// With isXConst true this reads a row at y = constant, since BitMatrix.get takes x
			// first; otherwise it reads a column at x = constant.
			for (int y = a; y <= b; y++) {
				if (image.get(y, constant))
					return true;
			}
		} else {
			for (int x = a; x <= b; x++) {
				if (image.get(constant, x))
					return true;
			}
		}
		return false;
	}

	public ResultPoint findBlackPointOnLine(float x1, float y1, float x2, float y2) {
		double dx = x1 - x2;
		double dy = y1 - y2;
		// Samples distance points from (x1, y1) toward (x2, y2), leaving out the end point; offset
		// 3 gives sqrt(18) rounded to 4, steps of 0.75, four samples.
		int distance = MathUtils.round((float) Math.sqrt(dy * dy + dx * dx));
		float xStep = (x2 - x1) / distance;
		float yStep = (y2 - y1) / distance;
		BitMatrix image = this.image;
		// When both ends coincide, distance is 0, the loop never runs and null is returned.
		for (int i = 0; i < distance; i++) {
			int x = MathUtils.round(x1 + i * xStep);
			int y = MathUtils.round(y1 + i * yStep);
			if (image.get(x, y)) {
				return new ResultPoint(x, y);
			}
		}
		return null;
	}
}
