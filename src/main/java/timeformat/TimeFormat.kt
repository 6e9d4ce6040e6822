package timeformat

/**
 * One unit of a clock reading as two digits: 7 gives "07", 42 gives "42".
 */
fun formatTimeUnit(value: Long): String = value.toString().padStart(2, '0')
