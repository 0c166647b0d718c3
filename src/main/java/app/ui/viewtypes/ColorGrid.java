/*
 * Collects colour samples into a width-by-height grid of cells, stored row-major in one array.
 * Each cell adds alpha, red, green and blue values and a sample count through accumulate, and
 * average divides the sums back out. The constructor creates every cell, so getCell and getCellAt
 * never return null.
 */
package app.ui.viewtypes;

import android.graphics.Color;

public final class ColorGrid {

   public final int width;

   public final int height;

   public final ColorCell[] cells;

   public final int getHeight() { return this.height; }

   public final ColorCell getCell(int i) { return this.cells[i]; }

   /**
    * Row-major index: with width 4, (x 1, y 2) maps to 2 * 4 + 1 = 9. Only the array bound is
    * checked, so an x at or past width lands in the next row.
    */
   public final ColorCell getCellAt(int x, int y) { return this.cells[y * this.width + x]; }

   public final int getWidth() { return this.width; }

   public static final class ColorCell {

    public int count;

    public int alphaSum;

    public int redSum;

    public int greenSum;

    public int blueSum;

    /**
     * Each channel is integer-divided, which truncates: red values 10 and 11 over two samples give
     * 10. A cell with no samples returns 0 rather than dividing by zero.
     */
    public final int average() { return this.count == 0 ? 0 : Color.argb(this.alphaSum / this.count, this.redSum / this.count, this.greenSum / this.count, this.blueSum / this.count); }

    /**
     * Arguments come in alpha, red, green, blue order, the same order average passes to
     * Color.argb.
     */
    public final void accumulate(int i, int i1, int i2, int i3) {
        this.alphaSum += i;
        this.redSum += i1;
        this.greenSum += i2;
        this.blueSum += i3;
        ++this.count;
    }
    }

    public ColorGrid(int width, int height) {
        this.width = width;
        this.height = height;
        ColorCell[] cell = new ColorCell[width * height];
        int n = cell.length;

        for(int i = 0; i < n; ++i) {

            cell[i] = new ColorCell();
        }

        this.cells = cell;
    }

}
