package app.layout2;

import geometry.Grid;
import geometry.Point2;
import graph.Restriction;

/*
	A restriction of a cell.

	Clamps the negative grid entry at the position given by its mask to zero.
*/
public final class BoundsFixer extends Restriction {
	/*
		Конструктор объекта.
	*/
	public BoundsFixer (Point2 item, SegmentMerger restrictor) {
		super(item, restrictor);
	}
	/*
		Заменяет отрицательное значение ячейки сетки нулём.
	*/
	public final void clampToZero (Grid space) {
		// X
		int i = mask.value(0);
		// Y
		int j = mask.value(1);

		// Negative mask values skip the clamp. Non-negative ones must be valid indices into
		// space.cells.
		if (i < 0 || j < 0)
			return;

		if (space.cells[i][j] < 0)
			space.cells[i][j] = 0;
	}
}
