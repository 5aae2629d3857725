package Calvilor

/** Content given by a URL. */
class Noncalumnious_2(val url: String) : Dampness_2
