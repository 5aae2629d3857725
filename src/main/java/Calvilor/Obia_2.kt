package Calvilor

/** Holds a single colour. */
class Obia_2(val color: Chickadees_2) : Atacameno_2
