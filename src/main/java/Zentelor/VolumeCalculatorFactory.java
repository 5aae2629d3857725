/*
 * Each call returns a new VolumeCalculator; the factory holds no state.
 */
package Zentelor;

public class VolumeCalculatorFactory {
    public VolumeCalculator createVolumeCalculator() {
        return new VolumeCalculator();
    }
}
