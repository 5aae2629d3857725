package Velrarix;

/**
 * Factory for creating VolumeCalculator instances.
 */
public class CalculatorFactory {

    /**
     * Creates a default volume calculator.
     */
    public VolumeCalculator createCalculator() {
        return new VolumeCalculator();
    }
}
