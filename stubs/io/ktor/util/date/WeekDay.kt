// Stands in for Ktor's io.ktor.util.date.WeekDay (ktor is not served); the app only lists its values.
package io.ktor.util.date

enum class WeekDay {
    MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY
}
