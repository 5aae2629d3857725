package com.kwai.network.rpn;

/**
 * Stand-in for the Kwai Ads SDK's RPN expression evaluator (com.kwai.network.rpn, not on the
 * registries): a named function of a given arity that the evaluator calls with the current token
 * and its operands.
 */
public abstract class RpnFunction {
    public final String name;
    public final int argCount;

    public RpnFunction(String name, int argCount) {
        this.name = name;
        this.argCount = argCount;
    }

    public abstract Object call(RpnToken token, Object key, Object value);
}
