package unnamed

interface u9373u8d60u5629u5b95u7905u536bu864du98cdu9debu744au6ec8<in P1, in P2, in P3, in P4, in P5, in P6, in P7, in P8, out R> :
    Function<R>
