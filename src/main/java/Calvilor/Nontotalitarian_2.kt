package Calvilor

/** Content given as inline HTML. */
class Nontotalitarian_2(val html: String) : Dampness_2
