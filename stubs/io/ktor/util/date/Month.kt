// Stands in for Ktor's io.ktor.util.date.Month (ktor is not served); the app only lists its values.
package io.ktor.util.date

enum class Month {
    JANUARY, FEBRUARY, MARCH, APRIL, MAY, JUNE, JULY, AUGUST, SEPTEMBER, OCTOBER, NOVEMBER, DECEMBER
}
