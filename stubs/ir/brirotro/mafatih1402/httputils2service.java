package ir.brirotro.mafatih1402;

/** Stand-in for the HTTP job library's service module; httpjob sends its requests itself here. */
public class httputils2service {
}
