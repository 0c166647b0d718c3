/*
 * Builds directed Arcs from each segment. It first makes sure the segment's graph has vertices for
 * both ends of the owner's points, then walks the vertex map in the order the map yields it. For
 * each vertex it emits up to two arcs: a backward one with mask positions 1 and 2 swapped in both
 * rows, and a forward one with a plain mask copy.
 */
package app.layout2;

import geometry.Point2;
import graph.Arc;
import graph.Mask;
import graph.Segment;
import graph.Vertex;

import java.util.ArrayList;
import java.util.Iterator;

public final class EdgeCollector {
	/*
		Сборщик рёбер.

		Возвращает список рёбер сетки.
	*/
	public static ArrayList collectEdges (Iterator<Segment> source) {
		var x = new ArrayList<Arc>();

		while (source.hasNext()) {
			Segment y = source.next();

			// Добавляем концы
			{
				int u = y.graph.owner.points.length - 1;

				Vertex v = new Vertex(y.graph.owner.points[0], 0, 0.0);

				if (y.graph.vertices.get(v) == null)
					y.graph.vertices.put(v, v);

				v = new Vertex(y.graph.owner.points[u], u, 0.0);

				if (y.graph.vertices.get(v) == null)
					y.graph.vertices.put(v, v);
			}

			Iterator<Vertex> k = y.graph.vertices.values().iterator();

			if (!k.hasNext())
				continue;

			Vertex v = k.next();
			Vertex prev = null;

			while (true) {
				Vertex u = k.hasNext() ? k.next() : null;

				if (v != null) {
					int t = v.index;

					// Only a vertex at index 0 with distance 0 gets no backward arc.
					if (v.distance == 0.0 && t == 0)
						;
					else {
						// With distance 0 the backward target drops to points[t-1]. For example,
						// index 3 at distance 0 targets points[2], while index 3 at distance 0.4
						// targets points[3].
						if (v.distance == 0.0)
							t = t - 1;

						// Ребро к предыдущей точке
						Point2 p = y.points[t];

						if (prev != null && prev.index >= t)
							p = prev.point;

						Mask mask = new Mask(y.mask);

						// Меняем местами позиции 1 и 2
						int[] a = mask.rows[0].values;

						if (a.length > 1) {
							int m = a[1];
							a[1] = a[2];
							a[2] = m;
						}

						a = mask.rows[1].values;

						if (a.length > 1) {
							int m = a[1];
							a[1] = a[2];
							a[2] = m;
						}

						x.add(new Arc(y, v.point, p, mask));
					}

					// Ребро к следующей точке
					int n = v.index + 1;

					if (n < y.points.length || (u != null && u.index == v.index)) {
						Point2 p = n < y.points.length ? y.points[n] : u.point;

						if (u != null && u.index == v.index)
							p = u.point;

						x.add(new Arc(y, v.point, p, new Mask(y.mask)));
					}
				}

				if (v == null)
					break;

				prev = v;
				v = u;
			}
		}

		return x;
	}
}
