/*
 * Decodes a Data Matrix symbol from a binarized image and wraps the text, raw bytes, points and
 * metadata in a Result. With the PURE_BARCODE hint it samples an axis-aligned grid straight from
 * the black matrix, one bit per module. Otherwise it uses EdgeDetector to find corners, orders
 * them by transition counts, estimates the fourth corner and the module counts, and maps a grid
 * through a perspective transform. Both paths hand a BitMatrix to the shared Decoder, whose
 * exceptions reach the caller.
 */
package datamatrix;

import androidx.fragment.app.y0_2;

import barcode.BarcodeFormat;
import barcode.BinaryBitmap;
import barcode.ChecksumException;
import barcode.DecodeHintType;
import barcode.FormatException;
import barcode.NotFoundException;
import barcode.Reader;
import barcode.Result;
import barcode.ResultMetadataType;
import barcode.ResultPoint;

import common.BitMatrix;
import common.DecoderResult;
import common.PerspectiveTransform;

import decoding.Decoder;

import detector.CornerLocator;

import finder.EdgeDetector;

import java.util.List;
import java.util.Map;

public final class DataMatrixReader implements Reader {
   /**
    * A shared zero-length array, used as the result points for pure-barcode decodes, where no
    * corners are reported.
    */
   public static final ResultPoint[] EMPTY_POINTS = new ResultPoint[0];
   /**
    * One Decoder per reader, reused across calls; reset clears nothing.
    */
   public final Decoder decoder = new Decoder();

   @Override
   public final void reset() {
   }

   @Override
   public final Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException, ChecksumException, FormatException {
      Decoder decoder = this.decoder;
      DecoderResult decoderResult;
      ResultPoint[] points;
      // A null map, or one without PURE_BARCODE, takes the detection branch; only the key's
      // presence matters, not its value.
      if (hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE)) {
         BitMatrix matrix = image.getBlackMatrix();
         int[] leftTopBlack = matrix.getTopLeftOnBit();
         int[] rightBottomBlack = matrix.getBottomRightOnBit();
         if (leftTopBlack == null || rightBottomBlack == null) {
            throw NotFoundException.getNotFoundInstance();
         }

         // The module size is the length of the first black run from the top-left on bit.
         int width = matrix.width;
         int x = leftTopBlack[0];
         int y = leftTopBlack[1];
         for (; x < width && matrix.get(x, y); x++) {
         }

         // A run that reaches the image's right edge leaves no way to measure the module, so
         // decoding stops.
         if (x == width) {
            throw NotFoundException.getNotFoundInstance();
         }

         int left = leftTopBlack[0];
         // Example: a top-left on bit at (10,20) whose run ends at x = 16 gives a moduleSize of 6.
         int moduleSize = x - left;
         if (moduleSize == 0) {
            throw NotFoundException.getNotFoundInstance();
         }

         int top = leftTopBlack[1];
         int bottom = rightBottomBlack[1];
         // Integer division: with a bottom-right on bit at (129,139) and the values above, width =
         // (129-10+1)/6 = 20 and height = (139-20+1)/6 = 20; leftover pixels are dropped.
         int matrixWidth = (rightBottomBlack[0] - left + 1) / moduleSize;
         int matrixHeight = (bottom - top + 1) / moduleSize;
         if (matrixWidth <= 0 || matrixHeight <= 0) {
            throw NotFoundException.getNotFoundInstance();
         }

         // Half a module in from the corner, so each sample falls at a module's centre, e.g. x =
         // 13, 19, 25 for moduleSize 6.
         int nudge = moduleSize / 2;
         int nudgedTop = top + nudge;
         int nudgedLeft = left + nudge;
         BitMatrix bits = new BitMatrix(matrixWidth, matrixHeight);

         for (int row = 0; row < matrixHeight; row++) {
            int rowOffset = row * moduleSize + nudgedTop;

            for (int column = 0; column < matrixWidth; column++) {
               if (matrix.get(column * moduleSize + nudgedLeft, rowOffset)) {
                  bits.set(column, row);
               }
            }
         }

         decoderResult = decoder.decode(bits);
         points = EMPTY_POINTS;
      } else {
         // Find the solid edges, correct the fourth corner and sample the module grid.
         BitMatrix matrix = image.getBlackMatrix();
         EdgeDetector edgeDetector = new EdgeDetector(matrix);
         // Indices 3 and 2 are taken in swapped order, so A, B, C and D below follow the array as
         // 0, 1, 3 and 2.
         ResultPoint[] cornerPoints = ((CornerLocator) edgeDetector.cornerLocator).detect();
         ResultPoint pointA = cornerPoints[0];
         ResultPoint pointB = cornerPoints[1];
         ResultPoint pointC = cornerPoints[3];
         ResultPoint pointD = cornerPoints[2];
         int trAB = edgeDetector.transitionsBetween(pointA, pointB);
         int trBC = edgeDetector.transitionsBetween(pointB, pointC);
         int trCD = edgeDetector.transitionsBetween(pointC, pointD);
         int trDA = edgeDetector.transitionsBetween(pointD, pointA);
         ResultPoint[] corners = {pointD, pointA, pointB, pointC};
         // These three comparisons rotate the corners so that the edge from corners[1] to
         // corners[2] has the smallest transitionsBetween count; on a tie, the earlier edge in the
         // order AB, BC, CD, DA wins.
         if (trAB > trBC) {
            corners[0] = pointA;
            corners[1] = pointB;
            corners[2] = pointC;
            corners[3] = pointD;
            trAB = trBC;
         }

         if (trAB > trCD) {
            corners[0] = pointB;
            corners[1] = pointC;
            corners[2] = pointD;
            corners[3] = pointA;
         } else {
            trCD = trAB;
         }

         if (trCD > trDA) {
            corners[0] = pointC;
            corners[1] = pointD;
            corners[2] = pointA;
            corners[3] = pointB;
         }

         ResultPoint solidA = corners[0];
         ResultPoint solidB = corners[1];
         ResultPoint solidC = corners[2];
         ResultPoint solidD = corners[3];
         // The shift comes from the count along the A-D edge, and B and C are each moved toward
         // the other. If the moved B gives the lower count to A, this order is kept; otherwise it
         // is rotated one step.
         int shift = (edgeDetector.transitionsBetween(solidA, solidD) + 1) * 4;
         ResultPoint shiftedB = EdgeDetector.shiftPoint(solidB, solidC, shift);
         ResultPoint shiftedC = EdgeDetector.shiftPoint(solidC, solidB, shift);
         if (edgeDetector.transitionsBetween(shiftedB, solidA) < edgeDetector.transitionsBetween(shiftedC, solidD)) {
            corners[0] = solidA;
            corners[1] = solidB;
            corners[2] = solidC;
            corners[3] = solidD;
         } else {
            corners[0] = solidB;
            corners[1] = solidC;
            corners[2] = solidD;
            corners[3] = solidA;
         }

         ResultPoint cornerA = corners[0];
         ResultPoint cornerB = corners[1];
         ResultPoint cornerC = corners[2];
         ResultPoint cornerD = corners[3];
         int trAD = edgeDetector.transitionsBetween(cornerA, cornerD);
         ResultPoint pointAs = EdgeDetector.shiftPoint(cornerA, cornerB, (edgeDetector.transitionsBetween(cornerB, cornerD) + 1) * 4);
         ResultPoint pointCs = EdgeDetector.shiftPoint(cornerC, cornerB, (trAD + 1) * 4);
         int trAsD = edgeDetector.transitionsBetween(pointAs, cornerD);
         int trCsD = edgeDetector.transitionsBetween(pointCs, cornerD);
         float cX = cornerC.x;
         float bX = cornerB.x;
         float divisorA = trAsD + 1;
         float dX = cornerD.x;
         float cY = cornerC.y;
         float bY = cornerB.y;
         float dY = cornerD.y;
         // Two guesses for the fourth corner start from corners[3] and step along B to C or B to A
         // by that edge over its count plus one; e.g. C-B = (100,0) with trAsD = 9 gives D +
         // (10,0).
         ResultPoint candidate1 = new ResultPoint((cX - bX) / divisorA + dX, (cY - bY) / divisorA + dY);
         float offsetX = cornerA.x - bX;
         float divisorC = trCsD + 1;
         float candidate2Y = (cornerA.y - bY) / divisorC + dY;
         ResultPoint candidate2 = new ResultPoint(offsetX / divisorC + dX, candidate2Y);
         // If only one guess passes isValid, it is used, and if neither does, the null leads to
         // NotFound below. If both pass, candidate1 is kept only when its summed counts from
         // pointAs and pointCs are strictly larger.
         if (!edgeDetector.isValid(candidate1)) {
            if (!edgeDetector.isValid(candidate2)) {
               candidate1 = null;
            } else {
               candidate1 = candidate2;
            }
         } else if (edgeDetector.isValid(candidate2)) {
            int trAs1 = edgeDetector.transitionsBetween(pointAs, candidate1);
            int sum1 = edgeDetector.transitionsBetween(pointCs, candidate1) + trAs1;
            int trAs2 = edgeDetector.transitionsBetween(pointAs, candidate2);
            if (sum1 <= edgeDetector.transitionsBetween(pointCs, candidate2) + trAs2) {
               candidate1 = candidate2;
            }
         }

         corners[3] = candidate1;
         if (candidate1 == null) {
            throw NotFoundException.getNotFoundInstance();
         }

         ResultPoint moduleA = corners[0];
         ResultPoint moduleB = corners[1];
         ResultPoint moduleC = corners[2];
         int dimensionAD = edgeDetector.transitionsBetween(moduleA, candidate1) + 1;
         ResultPoint shiftedA = EdgeDetector.shiftPoint(moduleA, moduleB, (edgeDetector.transitionsBetween(moduleC, candidate1) + 1) * 4);
         ResultPoint shiftedModuleC = EdgeDetector.shiftPoint(moduleC, moduleB, dimensionAD * 4);
         int dimV = edgeDetector.transitionsBetween(shiftedA, candidate1) + 1;
         int dimH = edgeDetector.transitionsBetween(shiftedModuleC, candidate1) + 1;
         // Odd counts are rounded up to even, e.g. 13 becomes 14; the same rule is applied again
         // to the recounted sides below.
         int evenDimV = (dimV & 1) == 1 ? dimV + 1 : dimV;
         int evenDimH = (dimH & 1) == 1 ? dimH + 1 : dimH;
         float centerX = (moduleA.x + moduleB.x + moduleC.x + candidate1.x) / 4.0F;
         float centerY = (moduleA.y + moduleB.y + moduleC.y + candidate1.y) / 4.0F;
         // Each corner is moved relative to the centroid of the four, then shifted toward two
         // neighbours by the even counts times 4, giving the corners used for the final count and
         // the transform.
         ResultPoint movedA = EdgeDetector.moveAway(moduleA, centerX, centerY);
         ResultPoint movedB = EdgeDetector.moveAway(moduleB, centerX, centerY);
         ResultPoint movedC = EdgeDetector.moveAway(moduleC, centerX, centerY);
         ResultPoint movedD = EdgeDetector.moveAway(candidate1, centerX, centerY);
         int shiftH = evenDimH * 4;
         ResultPoint shiftedMovedA = EdgeDetector.shiftPoint(movedA, movedB, shiftH);
         int shiftV = evenDimV * 4;
         ResultPoint topLeft = EdgeDetector.shiftPoint(shiftedMovedA, movedD, shiftV);
         ResultPoint bottomLeft = EdgeDetector.shiftPoint(EdgeDetector.shiftPoint(movedB, movedA, shiftH), movedC, shiftV);
         ResultPoint bottomRight = EdgeDetector.shiftPoint(EdgeDetector.shiftPoint(movedC, movedD, shiftH), movedB, shiftV);
         ResultPoint topRight = EdgeDetector.shiftPoint(EdgeDetector.shiftPoint(movedD, movedC, shiftH), movedA, shiftV);
         int dimensionTop = edgeDetector.transitionsBetween(topLeft, topRight) + 1;
         int dimensionRight = edgeDetector.transitionsBetween(bottomRight, topRight) + 1;
         if ((dimensionTop & 1) == 1) {
            dimensionTop++;
         }

         if ((dimensionRight & 1) == 1) {
            dimensionRight++;
         }

         // Nearly square symbols are sampled as square.
         if (dimensionTop * 4 < dimensionRight * 6 && dimensionRight * 4 < dimensionTop * 6) {
            // Example: 14 and 16 pass both tests (56 < 96, 64 < 84) and both become 16; 12 and 26
            // fail (104 is not below 72) and stay rectangular.
            dimensionTop = Math.max(dimensionTop, dimensionRight);
            dimensionRight = dimensionTop;
         }

         // The transform maps module centres, from 0.5 to dimension minus 0.5 on each axis, onto
         // topLeft, topRight, bottomRight and bottomLeft in that order.
         float sampleRight = dimensionTop - 0.5F;
         float sampleBottom = dimensionRight - 0.5F;
         BitMatrix bits = y0_2.e(matrix, dimensionTop, dimensionRight,
               PerspectiveTransform.quadrilateralToQuadrilateral(0.5F, 0.5F, sampleRight, 0.5F, sampleRight, sampleBottom, 0.5F, sampleBottom, topLeft.x, topLeft.y, topRight.x, topRight.y, bottomRight.x, bottomRight.y, bottomLeft.x, bottomLeft.y));
         // The reported points run topLeft, bottomLeft, bottomRight, topRight, which differs from
         // the order passed to the transform.
         points = new ResultPoint[]{topLeft, bottomLeft, bottomRight, topRight};
         decoderResult = decoder.decode(bits);
      }

      Result result = new Result(decoderResult.text, decoderResult.rawBytes, points, BarcodeFormat.DATA_MATRIX);
      List byteSegments = decoderResult.byteSegments;
      // Byte segments and the error-correction level are added only when the decoder supplied
      // them.
      if (byteSegments != null) {
         result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
      }

      String ecLevel = decoderResult.ecLevel;
      if (ecLevel != null) {
         result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
      }

      // The symbology identifier is always set; e.g. a modifier of 2 gives "]d2".
      result.putMetadata(ResultMetadataType.SYMBOLOGY_IDENTIFIER, "]d" + decoderResult.symbologyModifier);
      return result;
   }

   @Override
   public final Result decode(BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException {
      // With no hints, the detection branch is used.
      return this.decode(image, null);
   }
}
