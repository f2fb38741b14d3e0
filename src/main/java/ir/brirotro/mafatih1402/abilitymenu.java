package ir.brirotro.mafatih1402;

// A module of the larger program that this part only names as a field type.
public class abilitymenu {
}
