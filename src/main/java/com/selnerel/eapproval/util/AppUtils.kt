/*
 * Renders a string as a ZXing bit matrix and copies it into a bitmap that an ImageView can show.
 */
package com.selnerel.eapproval.util

import android.graphics.Bitmap
import android.graphics.Color

import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter

class AppUtils {
    /**
     * Draws text as a Code 128 bar code.
     */
    fun getBarCode(text: String): Bitmap {
        // 600 by 200 is the requested size. The bitmap takes the matrix's own width and height,
        // not these numbers.
        val matrix = MultiFormatWriter().encode(text, BarcodeFormat.CODE_128, 600, 200)
        // Index it maps to column it % width and row it / width, the row-major order createBitmap
        // expects. With width 600, index 601 is column 1 of row 1.
        val pixels = IntArray(matrix.width * matrix.height) {
            if (matrix.get(it % matrix.width, it / matrix.width)) Color.BLACK else Color.WHITE
        }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }
}
