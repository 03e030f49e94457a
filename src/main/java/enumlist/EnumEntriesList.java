/*
 * Exposes a fixed array of enum constants as a read-only list that answers membership and position
 * by ordinal instead of scanning. The lookups rely on entries[i].ordinal() == i, which holds for
 * the array returned by an enum's values(); if that does not hold, contains gives false and
 * indexOf gives -1.
 */
package enumlist;

import collection.BaseList;

import java.io.Serializable;

import widget.WidgetUpdater;

public final class EnumEntriesList extends BaseList implements Serializable {
	public final Enum[] entries;

	public EnumEntriesList(Enum[] enumArr) {
		this.entries = enumArr;
	}

	@Override
	public final int getSize() {
		return this.entries.length;
	}

	@Override
	public final Object get(int i) {
		Enum[] enumArr = this.entries;
		int length = enumArr.length;
		// Positions outside 0 to length-1 throw, so with three entries both get(3) and get(-1)
		// fail.
		if (i < 0 || i >= length) {
			throw new IndexOutOfBoundsException(android.support.v4.media.e_2.j("index: ", i, ", size: ", length));
		}
		return enumArr[i];
	}

	@Override
	public final boolean contains(Object obj) {
		if (!(obj instanceof Enum)) {
			return false;
		}
		Enum element = (Enum) obj;
		WidgetUpdater.checkNotNull(element, "element");
		// The ordinal is used as the index and the slot is compared by identity. With entries {X,
		// Y} of one enum, a constant of another enum with ordinal 0 meets X and gives false, and
		// an ordinal of 5 falls past the end and also gives false.
		int ordinal = element.ordinal();
		Enum[] enumArr = this.entries;
		WidgetUpdater.checkNotNull(enumArr, "<this>");
		int length = enumArr.length;
		return (ordinal >= 0 && ordinal < length ? enumArr[ordinal] : null) == element;
	}

	@Override
	public final int indexOf(Object obj) {
		if (!(obj instanceof Enum)) {
			return -1;
		}
		Enum element = (Enum) obj;
		WidgetUpdater.checkNotNull(element, "element");
		int ordinal = element.ordinal();
		Enum[] enumArr = this.entries;
		WidgetUpdater.checkNotNull(enumArr, "<this>");
		int length = enumArr.length;
		if ((ordinal >= 0 && ordinal < length ? enumArr[ordinal] : null) == element) {
			return ordinal;
		}
		return -1;
	}

	@Override
	public final int lastIndexOf(Object obj) {
		if (!(obj instanceof Enum)) {
			return -1;
		}
		Enum element = (Enum) obj;
		WidgetUpdater.checkNotNull(element, "element");
		// Delegates to indexOf, since the ordinal check admits one position per constant, so the
		// first and last index are the same.
		return indexOf(element);
	}
}
