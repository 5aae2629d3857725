/*
 * MediationParams implementation that inherits all of its behaviour from common.BaseParams
 * parameterized with String.
 */
package unified;

public class DefaultMediationParams extends common.BaseParams<String> implements MediationParams {

}
