/*
 * Supplies the driver app's fixed user-facing text through the TextProvider interface. Each method
 * either returns a constant string or builds one by joining its String arguments into a fixed
 * template with plain concatenation. The class holds no fields, so no state is shared and calls
 * can come in any order. Arguments are inserted exactly as given, with no formatting, trimming or
 * pluralising, so callers must pre-format amounts, dates, counts and names. A null argument shows
 * up as the literal "null", because that is how Java string concatenation behaves. Several methods
 * return exactly the same text as another method.
 */
package app.driver.text;

/**
 * Every method overrides a TextProvider member. The class is concrete, so any method added to
 * TextProvider must also be implemented here, or this class no longer compiles. With no fields,
 * equal arguments always produce equal text, whatever instance is used.
 */
public class DriverStrings implements TextProvider {
    @Override public String paymentMethods() { return "Betalingsmetoder"; }
    /**
     * The caller's value comes first, followed by a space and the fixed suffix. For example,
     * promoCodeUsed("SUMMER") returns "SUMMER kampanjekode brukt".
     */
    @Override public String promoCodeUsed(String val) { return val + " kampanjekode brukt"; }
    @Override public String otherBidWon() { return "En anden bid vandt"; }
    @Override public String onTrip() { return "På en tur"; }
    @Override public String noActiveSubscriptions() { return "Du har ingen aktive abonnementer."; }
    @Override public String payoutDetailsRejected() { return "Utbetalingsdetaljer er avvist."; }
    @Override public String notEnoughCreditToStart() { return "Ikke nok kreditt til å begynne å jobbe."; }
    /**
     * The embedded \n splits the headline sentence from the instructions that follow it. The
     * message shows as two lines only where the displaying view honours newline characters.
     */
    @Override public String accountNegative() { return "Din konto hos oss er negativ.\nVenligst gjør opp din saldo for å fortsette å kjøre med oss. Du kan kontakt oss ved spørsmål."; }
    @Override public String orderRejected() { return "Bestillingen er avvist"; }
    @Override public String enterLicensePlate() { return "Indtast din nummerplade"; }
    @Override public String choosePaymentMethod() { return "Vælg betalingsmetode"; }
    @Override public String passengerCancelled() { return "Passager har annulleret bestillingen"; }
    @Override public String cashPaymentTaken() { return "Tog imod kontant betaling"; }
    @Override public String details() { return "Detaljer"; }
    @Override public String report() { return "Rapporter"; }
    @Override public String navigateAppleMaps() { return "Naviger i Apple Maps"; }
    /**
     * Returns exactly the same text as paymentMethods. Because the two are separate literals,
     * editing one leaves the other unchanged.
     */
    @Override public String paymentMethodsTitle() { return "Betalingsmetoder"; }
    @Override public String rejected() { return "Avvist"; }
    @Override public String transferForbiddenByCompany() { return "Overføring forbudt av selskapet"; }
    @Override public String addCredit() { return "Tilføj kredit"; }
    @Override public String writeTotal() { return "Skriv samlet"; }
    @Override public String reject() { return "Afvis"; }
    @Override public String orderStarted() { return "Ordren startet"; }
    @Override public String receipt() { return "Kvittering"; }
    @Override public String deviceTimeCorrect() { return "Helt fint. Enheten har nøyaktig tid nå."; }
    @Override public String accept() { return "Acceptere"; }
    @Override public String confirmExtraFee() { return "Bekreft ekstra avgift"; }
    @Override public String refund() { return "Refusjon"; }
    @Override public String enterTaxiLicence() { return "Indtast din taxa kørekort"; }
    @Override public String confirmTotal() { return "Bekræft det samlede"; }
    @Override public String cashPaymentFee() { return "Kontant betalingsgebyr"; }
    @Override public String enterTotalPrice() { return "Angi totalpris"; }
    @Override public String prepaidOrder() { return "Forhåndsbetalt bestilling"; }
    @Override public String transaction() { return "Transaktion"; }
    @Override public String creditAdded() { return "Kredit er tilføjet"; }
    @Override public String companyCharge() { return "Company charge"; }
    @Override public String notYetPaid() { return "Det er ikke betalt ennå"; }
    /**
     * Wraps the caller's value in parentheses after the same word that others() returns. For
     * example, otherWithValue("150 kr") gives "Andre (150 kr)".
     */
    @Override public String otherWithValue(String total) { return "Andre (" + total + ")"; }
    @Override public String thirdPartyFee() { return "Tredjeparts transaksjonsgebyr"; }
    @Override public String waiting() { return "Vent"; }
    @Override public String backToTrip() { return "Tilbake til reise"; }
    /**
     * Builds a label, a newline, then the zone string as given. For example, "Europe/Oslo" gives
     * "Enhetens tidssone\nEurope/Oslo". currentTime and correctTimezone use the same
     * label-newline-value shape.
     */
    @Override public String deviceTimezone(String timeZone) { return "Enhetens tidssone\n" + timeZone; }
    @Override public String payoutDetails() { return "Utbetalingsdetaljer"; }
    @Override public String yesStartTrip() { return "Ja, start reise"; }
    @Override public String notNow() { return "Ikke nå"; }
    @Override public String justStartedMoving() { return "Du har akkurat begynt å bevege deg! Er du sikker på at du har nådd stoppet?"; }
    @Override public String noCards() { return "Ingen kort"; }
    @Override public String addExtra() { return "Tilføj Ekstra"; }
    @Override public String assigned() { return "Tildelt"; }
    @Override public String completeQuestion() { return "Fullføre?"; }
    @Override public String findRecipientByPhone() { return "Finn mottaker etter mobilnummer"; }
    /**
     * Returns the same text as addCredit. addCreditShort returns different wording.
     */
    @Override public String addCreditTitle() { return "Tilføj kredit"; }
    @Override public String orderCancellationFee() { return "Avbestillingsgebyr for bestilling"; }
    @Override public String navigateWaze() { return "Naviger i Waze"; }
    @Override public String topUp() { return "Fylle opp"; }
    @Override public String customerCouldNotFind() { return "Da kunderen ikke kunne finde dig"; }
    @Override public String enter() { return "Tast inn"; }
    @Override public String payout() { return "Utbetaling"; }
    @Override public String creditsSent() { return "Kreditter sendt"; }
    @Override public String haveStartedTrip() { return "Har du startet reisen ennå?"; }
    @Override public String enterCancellationReason() { return "Indtast årsagen til annullering"; }
    @Override public String endCurrentTrip() { return "Avslutt gjeldende reise"; }
    @Override public String waitFiveMinutes() { return "Vent fem minutter før du ringer"; }
    @Override public String cardPaymentTaken() { return "Tog imod kredit kort"; }
    @Override public String total() { return "I alt"; }
    @Override public String creditTransfer() { return "Kredittoverføring"; }
    @Override public String estimatedPrice() { return "Estimert pris"; }
    @Override public String cancelOrder() { return "Kanseller bestilling"; }
    @Override public String enterCarYear() { return "Indtast bilens produktionsår"; }
    /**
     * The amount goes in mid-sentence, directly before a period. An amount string that already
     * ends with a period would therefore produce two periods in a row.
     */
    @Override public String cancelledCustomerCharged(String amount) { return "Du har kansellert bestillingen. Kunden belastes " + amount + ". Disse pengene går til kontoen din."; }
    @Override public String addCreditShort() { return "Legg til kreditt"; }
    @Override public String enterValidCarYear() { return "Angi et gyldig produksjonsår for bilen din"; }
    @Override public String chooseReport() { return "Vælg Rapport"; }
    @Override public String navigateGoogleMaps() { return "Naviger i Google Maps"; }
    /**
     * The same suffix is added for every value. days("3") gives "3 dager", and days("1") gives "1
     * dager".
     */
    @Override public String days(String val) { return val + " dager"; }
    /**
     * The count comes first, then the plate. For example, ("2", "AB12345") gives "Vi fant 2
     * sjåfører med skiltnummer AB12345". Both parameters are Strings, so swapped arguments still
     * compile and silently produce the wrong sentence.
     */
    @Override public String foundDriversByPlate(String count, String licencePlate) { return "Vi fant " + count + " sjåfører med skiltnummer " + licencePlate; }
    @Override public String tradeHistory() { return "Handels historie"; }
    @Override public String openAutoStartList() { return "Åpne listen over automatisk start av apper"; }
    @Override public String viewLater() { return "Se senere"; }
    @Override public String paid() { return "Betalt"; }
    @Override public String companyPaysOrder() { return "Selskapet betaler denne bestillingen"; }
    /**
     * Takes four String parameters in the order origin area, origin number, destination area,
     * destination number. For example, ("Sentrum", "12", "Flyplass", "3") gives "Fra Sentrum, 12
     * til Flyplass, 3". Because every parameter is a String, the compiler cannot catch arguments
     * passed out of order.
     */
    @Override public String tripFromTo(String fromArea, String fromNumber, String toArea, String toNumber) { return "Fra " + fromArea + ", " + fromNumber + " til " + toArea + ", " + toNumber; }
    @Override public String enterCarModel() { return "Indtast din bilmodel"; }
    /**
     * Appends the per-order suffix to the caller's value. For example, perOrder("10 kr") gives "10
     * kr pr. ordre".
     */
    @Override public String perOrder(String val) { return val + " pr. ordre"; }
    @Override public String couldNotSendCredits() { return "Kunne ikke sende kreditter"; }
    @Override public String paidWithTerminal() { return "Betalt med terminal"; }
    @Override public String sending() { return "Sender…"; }
    @Override public String dispatcherCancelled() { return "Dispatcher har annulleret bestillingen"; }
    /**
     * The app name starts the sentence, so it should be passed in the capitalisation it should
     * display with.
     */
    @Override public String locationDataConsent(String appName) { return appName + " samler inn posisjonsdata for å gjøre det mulig å motta bestillinger og spore reisen din selv når appen er lukket eller ikke er i bruk."; }
    @Override public String others() { return "Andre"; }
    @Override public String noLongerAssigned() { return "Du er ikke lenger tildelt jobben av operatøren."; }
    @Override public String takePaymentNextStep() { return "Ta imot betaling på neste trinn"; }
    @Override public String save() { return "Lagre"; }
    @Override public String recipientPhone() { return "Mottakerens telefonnummer"; }
    @Override public String tryAgain() { return "Prøv igjen"; }
    @Override public String orderFee() { return "Order fee"; }
    @Override public String cancel() { return "Kanseller"; }
    @Override public String sendCredits() { return "Send kreditter"; }
    @Override public String tripJustStarted() { return "Reisen har nettopp startet. Hvis du er ferdig her, blir prisen ikke beregnet videre. Fullføre?"; }
    @Override public String done() { return "Ferdig"; }
    @Override public String swipeToStartTrip() { return "Sveip for å starte reisen"; }
    @Override public String noOrdersThisSlot() { return "Ingen ordre for denne tidsrum"; }
    @Override public String orderAddedToOrder() { return "Ordren blev succesfuldt tilføjet til ordren"; }
    /**
     * newCount comes before totalCount. The template puts a space only before the slash, so ("3",
     * "10") gives "3 /10 nye".
     */
    @Override public String newOrdersCount(String newCount, String totalCount) { return newCount + " /" + totalCount + " nye"; }
    @Override public String statusChangeRejected() { return "Ændringen i status er afvist"; }
    /**
     * The date string goes inside the parentheses after "siden", exactly as the caller formatted
     * it.
     */
    @Override public String nextPage(String date) { return "Neste (siden " + date + ")"; }
    /**
     * Returns the same text as couldNotSendCredits.
     */
    @Override public String couldNotSendCreditsTitle() { return "Kunne ikke sende kreditter"; }
    /**
     * Puts the date in parentheses after the wording that tomorrow() returns. todayWithDate
     * follows the same pattern with today()'s wording.
     */
    @Override public String tomorrowWithDate(String date) { return "I morgen (" + date + ")"; }
    @Override public String today() { return "I dag"; }
    @Override public String locationDetectionProblem() { return "Beklager, det er noen problemer med å oppdage posisjonen din"; }
    /**
     * The payment type follows "på" directly. For example, enterAmountOn("kort") gives "Skriv
     * beløp på kort".
     */
    @Override public String enterAmountOn(String paymentType) { return "Skriv beløp på " + paymentType; }
    @Override public String preOrder() { return "Forhåndsbestill"; }
    /**
     * The amount comes first. For example, tipsWithAmount("20 kr") gives "20 kr tips".
     * extraWithAmount follows the same prefix pattern.
     */
    @Override public String tipsWithAmount(String val) { return val + " tips"; }
    /**
     * Same label-newline-value shape as deviceTimezone. The time string is inserted unformatted.
     */
    @Override public String currentTime(String time) { return "Nåværende tid\n" + time; }
    @Override public String orderJustRejected() { return "Ordren er lige blevet avvist."; }
    /**
     * The fee is followed by a closing period added here. For example, "50 kr" gives
     * "...avbestillingsgebyr på 50 kr.".
     */
    @Override public String cancellationFeeCharged(String fee) { return "Du har blitt belastet et avbestillingsgebyr på " + fee + "."; }
    @Override public String todayWithDate(String date) { return "I dag (" + date + ")"; }
    @Override public String callOnlyUrgent() { return "Husk at du bare må ringe kunder i presserende og viktige situasjoner!"; }
    @Override public String changePayoutDetailsConfirm() { return "Hvis du endrer utbetalingsdetaljer, må de godkjennes av selskapet på nytt. Fortsette?"; }
    @Override public String enterTripCosts() { return "Venligst, skriv omkostninger af rejsen"; }
    @Override public String topUpAtOffice() { return "For øyeblikket kan du bare fylle opp kreditten din på kontoret. Kontakt bedriftsadministratoren for mer informasjon."; }
    @Override public String promoCodePayment() { return "Bestill betaling med kampanjekode"; }
    @Override public String manyCancellationsWarning() { return "Vi la merke til at du kansellerer mange bestillinger. Merk: for mange kanselleringer vil føre til at du midlertidig blir frakoblet fra tjenesten. For å unngå kanselleringer, prøv å se gjennom bestillingsinformasjonen før du godtar den."; }
    @Override public String swipeToArrive() { return "Sveip for å ankomme"; }
    @Override public String enterTotal() { return "Angi total"; }
    @Override public String miuiBatteryWarning() { return "På grunn av MIUI, fungerer kanskje ikke batterioptimaliseringsappen. Legg til app til automatisk start"; }
    @Override public String notEnoughFunds() { return "Ikke nok midler"; }
    @Override public String enterExtra() { return "Angi ekstra"; }
    @Override public String completed() { return "Færdig"; }
    @Override public String cardTerminalFee() { return "Transaksjonsgebyr for kortterminal"; }
    @Override public String trip() { return "Reise"; }
    @Override public String navigateYandex() { return "Naviger i Yandex Navigator"; }
    @Override public String approvalRequired() { return "Godkjenning kreves"; }
    @Override public String current() { return "Gjeldende"; }
    @Override public String courier() { return "Bud"; }
    /**
     * Returns the same text as rejected.
     */
    @Override public String rejectedStatus() { return "Avvist"; }
    /**
     * The customer name goes in the middle of the first sentence. An empty name leaves two spaces
     * between "Kunden" and "er".
     */
    @Override public String customerNotified(String customerName) { return "Kunden " + customerName + " er varslet. Sjekk leveringsstedet og start reisen."; }
    @Override public String subscriptionFee() { return "Subscription fee"; }
    @Override public String findRecipientByPlate() { return "Finn mottaker etter kjøretøyets nummer"; }
    @Override public String paidByCardInApp() { return "Betales med kort via appen"; }
    @Override public String notAssigned() { return "Ikke tildelt"; }
    @Override public String payCash() { return "Betal med kontant"; }
    @Override public String requestSubmitted() { return "Din anmodning er indgivet. Vent indtil selskabet bekræfter det."; }
    @Override public String recipientNotFound() { return "Mottaker ikke funnet"; }
    @Override public String enterMaxPassengers() { return "Indtast den maximale antal passager, som du kan tage"; }
    @Override public String other() { return "Annet"; }
    /**
     * Same label-newline-value shape as deviceTimezone, with a different label for the expected
     * zone.
     */
    @Override public String correctTimezone(String timeZone) { return "Din riktige tidssone\n" + timeZone; }
    @Override public String swipeToComplete() { return "Sveip for å fullføre"; }
    @Override public String autoStart() { return "Automatisk start"; }
    @Override public String readyToWork() { return "Det er en succes!\nDu kan starte på arbejde nu."; }
    @Override public String customerPaysByCard() { return "Kunden betaler med kort. Du får ytterligere instruksjon hvis betalingen mislykkes."; }
    @Override public String fixedTripPrice() { return "Fast reisepris"; }
    /**
     * Prefixes the count. For example, ordersIncluded("5") gives "5 ordrer inkluderet".
     */
    @Override public String ordersIncluded(String val) { return val + " ordrer inkluderet"; }
    @Override public String anotherDriverGotOrder() { return "Du skal være hurtigere, en anden chauffør fik ordren"; }
    @Override public String payoutDetailsMissing() { return "Noen utbetalingsdetaljer mangler."; }
    @Override public String enterExtraCosts() { return "Angi ekstra kostnader"; }
    /**
     * Same template as foundDriversByPlate, with a phone number in place of the plate. Again the
     * count comes first, and both arguments are Strings.
     */
    @Override public String foundDriversByPhone(String count, String phone) { return "Vi fant " + count + " sjåfører med telefonnummer " + phone; }
    @Override public String arrived() { return "Ankommet"; }
    @Override public String wrongTimeOrTimezone() { return "Enheten din har feil tid eller tidssone. Slå på «Still tid automatisk» i Innstillinger."; }
    @Override public String withdrawal() { return "Uttak"; }
    @Override public String waitForCardPayment() { return "Vent til kunden betaler med kort"; }
    @Override public String recipientPlate() { return "Mottakerens skiltnummer"; }
    @Override public String channelsDeactivated() { return "Beklager. Det ser ut til at selskapet har deaktivert alle kanalene dine. Kontakt bedriftsadministratoren."; }
    @Override public String wrongTimezone() { return "Enheten din har feil tidssone. Slå på «Still tid automatisk» i Innstillinger."; }
    @Override public String noChannelsAvailable() { return "Ingen kanaler tilgjengelige"; }
    /**
     * The parameter carries the whole duration text, unit included; the method adds only the
     * sentence prefix and the final period. For example, timeShift("5 min") gives "Tidsskift.
     * Henting om 5 min.".
     */
    @Override public String timeShift(String min) { return "Tidsskift. Henting om " + min + "."; }
    @Override public String payoutApproved() { return "Utbetalingsdetaljer er godkjent"; }
    @Override public String tooFarFromPickup() { return "Du kjører for langt fra hentestedet."; }
    /**
     * Inserts min and then max with no check that min is not greater than max. For example, ("1",
     * "4") gives "Antall passasjerer fra 1 til 4".
     */
    @Override public String passengerCountRange(String min, String max) { return "Antall passasjerer fra " + min + " til " + max; }
    /**
     * Prefixes the remaining count. For example, freeOrdersLeft("2") gives "2 gratis ordrer
     * tilbage".
     */
    @Override public String freeOrdersLeft(String val) { return val + " gratis ordrer tilbage"; }
    @Override public String thirdPartyPayment() { return "Betaling via tredjepartssystemer"; }
    @Override public String fixedPrice() { return "Fastpris"; }
    @Override public String shortTrip() { return "Kort reise"; }
    @Override public String confirmCallCustomer() { return "Er du sikker på at du vil ringe kunden?"; }
    @Override public String subscriptionChanging() { return "Abonnementet ditt endres for øyeblikket. Prøv igjen om et øyeblikk."; }
    @Override public String swipeToNextStop() { return "Sveip for å gå til neste punkt"; }
    @Override public String creditCardFee() { return "Transaksjonsgebyr for kredittkort"; }
    @Override public String customerNotifiedArrived() { return "Kunden får beskjed om at du ankom"; }
    /**
     * Returns the same text as preOrder.
     */
    @Override public String preOrderTitle() { return "Forhåndsbestill"; }
    @Override public String expired() { return "Utløpt"; }
    /**
     * The fee follows the fixed "reisen:( " text and a space. For example, "50 kr" gives "Kunden
     * har kansellert reisen:( 50 kr avbestillingsgebyr går til kontoen din.".
     */
    @Override public String customerCancelledTrip(String fee) { return "Kunden har kansellert reisen:( " + fee + " avbestillingsgebyr går til kontoen din."; }
    /**
     * Although the parameter is named total, it is placed where the cancellation fee amount goes,
     * followed by a closing period.
     */
    @Override public String customerNotFoundFee(String total) { return "Kunden kunne ikke finne deg. Du har blitt belastet et avbestillingsgebyr på " + total + "."; }
    @Override public String unassignedOrderChanged() { return "Du er ikke lenger tildelt jobben, da den er endret og ikke lenger samsvarer med kjøretøyet eller posisjonen din."; }
    @Override public String tomorrow() { return "I morgen"; }
    @Override public String send() { return "Send"; }
    @Override public String confirmCallNow() { return "Ja, ring nå"; }
    @Override public String rate() { return "Sats"; }
    /**
     * The plate follows the colon and space unchanged. For example, plateNumber("AB12345") gives
     * "Skiltnummer: AB12345".
     */
    @Override public String plateNumber(String plate) { return "Skiltnummer: " + plate; }
    @Override public String finished() { return "Afsluttet"; }
    @Override public String noPrepaidOrders() { return "Du har ingen forhåndsbestillinger"; }
    @Override public String callNow() { return "Ring nå"; }
    /**
     * The amount comes first. For example, extraWithAmount("30 kr") gives "30 kr ekstra".
     */
    @Override public String extraWithAmount(String val) { return val + " ekstra"; }
    @Override public String awaitingPayment() { return "Venter på betaling"; }
    /**
     * Ends with the single ellipsis character "…", the same character sending() uses, rather than
     * three separate periods.
     */
    @Override public String payoutUnderReview() { return "Utbetalingsdetaljer blir gjennomgått…"; }
    @Override public String enterCarColor() { return "Indtast din bil farve"; }
    /**
     * A constant with no arguments, like most methods here. Edits to any of these literals change
     * only the displayed text; no method in this class branches on it.
     */
    @Override public String changePrice() { return "Endre pris"; }
}
