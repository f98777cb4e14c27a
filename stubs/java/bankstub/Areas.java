/*
 * Stand-in bank server for tests and the start command (not the real bank). Started in-process:
 * new BankServer().start(), then the app is pointed at 127.0.0.1:getPort().
 */
package bankstub;

/** The handler areas the server answers; a new area class adds its register call here. */
final class Areas {

    private Areas() {
    }

    static void registerAll(BankServer server) {
        SignInHandlers.register(server);
        HomeHandlers.register(server);
        CardHandlers.register(server);
        MonitoringHandlers.register(server);
        LimitHandlers.register(server);
        PaymentHandlers.register(server);
        TransferHandlers.register(server);
        DepositHandlers.register(server);
        CreditHandlers.register(server);
        NfcHandlers.register(server);
        BranchHandlers.register(server);
    }
}
