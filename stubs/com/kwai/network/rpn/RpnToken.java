package com.kwai.network.rpn;

/** Stand-in for the Kwai Ads SDK's RPN expression evaluator (com.kwai.network.rpn, not on the registries): one token of an expression; no member of it is read here. */
public class RpnToken {
}
