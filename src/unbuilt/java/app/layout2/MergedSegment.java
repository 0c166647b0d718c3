/*
 * Represents a group of Arcs merged into one. It keeps the first arc's segment, endpoints and a
 * copy of its mask, and collects members in a list. computeMask rebuilds the mask from all
 * members: it votes each row's value, and when any member has sides it also sets positions 1 and 2
 * from those members.
 */
package app.layout2;

import algorithm.Sampler;
import graph.Arc;
import graph.Mask;

import java.util.ArrayList;
import java.util.Iterator;

/*
	Сегмент, полученный объединением граней.
*/
public final class MergedSegment extends Arc {
	// дуги
	public ArrayList members = new ArrayList();

	public MergedSegment (Arc seed) {
		super(seed.getSegment(), seed.getOrigin(), seed.getEnd(), new Mask(seed.getMask()));
		
		addEdge(seed);
	}
	/*
		Компьютер масок из набора дуг.
	*/
	@Override
	public final void computeMask (Sampler sampler) {
		boolean external = false;
		
		for (Iterator it = members.iterator(); it.hasNext(); ) {
			Arc arc = (Arc) it.next();
			
			if (arc.getMask().hasSides())
				external = true;
		}
		
		mask = external ? new Mask(0) : new Mask();

		for (int i = 0;
			i < 2; i++) {
			boolean m = false;
			// Y -- кол-во 1.
			int y = 0;

			for (Iterator it = members.iterator(); it.hasNext(); ) {
				Arc arc = (Arc) it.next();

				int f = arc.getMask().value(i);
				
				if (f == 1)
					y++;
				// 0 есть
				if (f == 0)
					m = true;
			}

			// For each row the value is -1 if no member has 0 or 1, and 0 if some have 0 but none
			// has 1. Otherwise the sampler decides, given the count of 1s; for example, values
			// 1,1,0 call select(2).
			int d = m ? 0 : -1;

			if (y > 0) {
				d = sampler.select(y) ? 1 : 0;
			}
			// 0, 1 или -1.
			mask.set(i, d);

			if (!external)
				continue;
			// Позиция 1 по дугам со сторонами.
			for (Iterator it = members.iterator(); it.hasNext(); ) {
				Arc arc = (Arc) it.next();

				if (!arc.getMask().hasSides())
					continue;

				int g = arc.getMask().valueAt(i, 1);
				// A 0 wins and stops the scan. A 2 is kept, but a later 0 still overrides it, so
				// values 2,0 end as 0 while 2,1 end as 2.
				if (g == 0) {
					Mask x = mask;
					x.rows[i].values[1] = 0;

					break;
				}
				else if (g == 2) {
					Mask x = mask;
					x.rows[i].values[1] = 2;
				}
			}
			// Позиция 2 по дугам со сторонами.
			for (Iterator it = members.iterator(); it.hasNext(); ) {
				Arc arc = (Arc) it.next();

				if (!arc.getMask().hasSides())
					continue;

				int g = arc.getMask().valueAt(i, 2);
				if (g == 0) {
					Mask x = mask;
					x.rows[i].values[2] = 0;

					break;
				}
				else if (g == 2) {
					Mask x = mask;
					x.rows[i].values[2] = 2;
				}
			}
		}
	}
	/*
		Получатель маски.
	*/
	@Override
	public final Mask getMask () {
		return mask;
	}
	/*
		Объединяет ребро с этим сегментом.
	*/
	public final void addEdge (Arc edge) {
		members.add(edge);
	}
}
