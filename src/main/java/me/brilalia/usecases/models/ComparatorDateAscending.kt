/*
 * Sorts RequestInfo objects by ascending dateOfCreation, using that field's own compareTo.
 */
package me.brilalia.usecases.models

import java.util.Comparator

class ComparatorDateAscending : Comparator<RequestInfo> {
    override fun compare(r1: RequestInfo?, r2: RequestInfo?): Int {
        if (r1 != null && r2 != null) {
            return r1.dateOfCreation.compareTo(r2.dateOfCreation)
        }
        // A null on either side compares as equal.
        return 0
    }
}
