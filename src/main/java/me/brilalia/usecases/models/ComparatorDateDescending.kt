/*
 * Sorts RequestInfo objects by descending dateOfCreation by swapping the compareTo arguments.
 */
package me.brilalia.usecases.models

import java.util.Comparator

class ComparatorDateDescending : Comparator<RequestInfo> {
    override fun compare(r1: RequestInfo?, r2: RequestInfo?): Int {
        if (r1 != null && r2 != null) {
            return r2.dateOfCreation.compareTo(r1.dateOfCreation)
        }
        // A null on either side compares as equal.
        return 0
    }
}
