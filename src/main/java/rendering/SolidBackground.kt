package rendering

/**
 * A background composed by a single color.
 *
 * @property color The color of this background.
 */
class SolidBackground(
    val color: Color
) : BackgroundFill
