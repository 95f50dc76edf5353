/*
 * Supplies the app's user-facing text by implementing AppStrings, with one method per message.
 * Methods without parameters each return a fixed string literal. Methods with parameters build
 * their result by plain string concatenation, inserting the caller's values into fixed sentence
 * fragments. The class has no fields, so results depend only on the arguments, and callers may
 * share one instance and call its methods in any order. Amounts, phone numbers, times and dates
 * arrive as already-formatted text, and this class never parses or reformats them.
 */
package app.strings.nb;

public class NorwegianStrings implements AppStrings {

    @Override public String emailInUse() { return "E-posten er i bruk"; }
    @Override public String electrician() { return "Elektriker"; }
    @Override public String openTruckWithTrailer() { return "Otvoreni kamion s prikolicom"; }
    @Override public String sendUsEmail() { return "Send oss en e-post"; }
    @Override public String customReason() { return "Egendefinert grunn"; }
    /**
     * The amount is inserted verbatim between two fixed fragments, so any currency symbol and
     * decimal formatting must already be in the argument. For amount "150 kr" the result is "Du
     * vil bli belastet et avbestillingsgebyr på 150 kr. Vil du likevel kansellere bestillingen?".
     * A null argument puts the word "null" into the sentence, because Java string concatenation
     * converts a null reference that way.
     */
    @Override public String cancellationFeeWarning(String amount) { return "Du vil bli belastet et avbestillingsgebyr på " + amount + ". Vil du likevel kansellere bestillingen?"; }
    /**
     * Places the caller's text before the suffix with one space between, so stopSuffix("2") yields
     * "2 stopp". An empty argument yields " stopp" with a leading space.
     */
    @Override public String stopSuffix(String stop) { return stop + " stopp"; }
    /**
     * Prefixes the item with a single space after the fixed word, so includedItem("bagasje")
     * returns "Inkludert bagasje". A new String is built on each call, unlike the
     * literal-returning methods.
     */
    @Override public String includedItem(String item) { return "Inkludert " + item; }
    @Override public String teslaModel3() { return "Tesla Model 3"; }
    @Override public String containerTransportTruck() { return "Kamion za prijevoz kontejnera"; }
    @Override public String call() { return "Ring"; }
    @Override public String tooManyPhoneAttempts() { return "For mange telefonbekreftelsesforsøk. Prøv igjen senere."; }
    @Override public String legal() { return "Juridisk"; }
    @Override public String use() { return "Bruk"; }
    @Override public String driverNoShow() { return "Sjåføren møtte ikke opp"; }
    @Override public String garbageTruck() { return "Kamion za odvoz smeća"; }
    @Override public String duplicateBooking() { return "Dupliser bestilling"; }
    @Override public String myLocation() { return "Min plassering"; }
    /**
     * Returns a one-letter abbreviation. secondsUnit returns the longer "sek", so the two are not
     * interchangeable where text width matters.
     */
    @Override public String secondsShort() { return "s"; }
    /**
     * The embedded "\n" splits the message into two lines in any view that honours line breaks.
     * The question then stands alone on the second line.
     */
    @Override public String accountExists() { return "Ser ud til at du allerede har en bruger.\nVil du logge ind?"; }
    @Override public String changedMind() { return "Endret mening"; }
    @Override public String noDriverAssigned() { return "Ingen sjåfør tildelt"; }
    @Override public String invalidCode() { return "Ugyldig bekreftelse oppgitt"; }
    @Override public String noDontCancel() { return "Nei, ikke kanseller"; }
    @Override public String tooManyCancellations() { return "For mange kanselleringer. Prøv igjen senere."; }
    @Override public String downloadNewApp() { return "Last ned ny app"; }
    /**
     * Returns the same "m" as meterShort, so the text alone cannot tell minutes from metres. The
     * surrounding label or value has to make the unit clear.
     */
    @Override public String minutesShort() { return "m"; }
    @Override public String insuranceInspector() { return "Forsikringsinspektør"; }
    @Override public String unsupported3dCard() { return "Beklager, vi støtter for øyeblikket ikke kort med 3D-bekreftelse."; }
    @Override public String phoneInUse() { return "Denne telefonen er i bruk"; }
    @Override public String callUs() { return "Ring oss"; }
    @Override public String errorShort() { return "Fejl."; }
    @Override public String meterShort() { return "m"; }
    @Override public String registerPublicCompany() { return "Registrer deg i offentlig selskap"; }
    @Override public String blackHearse() { return "Svart førerhus"; }
    @Override public String workProfile() { return "Arbeidsprofil"; }
    @Override public String privacyNotice() { return "Personvernerklæring"; }
    @Override public String heavyMotorcycle() { return "Teretni motocikl"; }
    @Override public String configError() { return "Beklager. Det ser ut til at det er en programkonfigurasjonsfeil :( Prøv å oppdatere til en nyere versjon."; }
    @Override public String cancellationFee() { return "Avbestillingsgebyr"; }
    @Override public String userContact() { return "Kontakt fra bruker"; }
    @Override public String cvvRequired() { return "CVV kreves for betaling."; }
    @Override public String juniorMedical() { return "Junior medisinsk personell"; }
    @Override public String downloadAppForBetter() { return "Last ned en ny app for bedre opplevelse"; }
    @Override public String rickshaw() { return "Rickshaw"; }
    @Override public String yes() { return "Ja"; }
    @Override public String enterName() { return "Indtast dit navn"; }
    @Override public String tripNotifications() { return "Vil du bli informert om reisene dine?"; }
    @Override public String courier() { return "Kurer"; }
    @Override public String noInternet() { return "Ingen internett"; }
    @Override public String additionalDocuments() { return "Ytterligere dokumenter"; }
    @Override public String ticketTooExpensive() { return "Billettprisen er for høy"; }
    @Override public String choosePicture() { return "Vælg et billede"; }
    @Override public String legalInfoRequired() { return "Denne tjenesten krever ytterligere juridisk informasjon."; }
    @Override public String enterMergePassword() { return "Skriv inn passordet til kontoen du slår sammen"; }
    @Override public String checkInternet() { return "Sjekk din internettforbindelse"; }
    @Override public String movedToLive() { return "Hurra! Du er flyttet til liveversjonen!"; }
    @Override public String emailAlreadyUsed() { return "E-post allerede brukt i systemet. Bruk en annen."; }
    /**
     * Appends the phone text with no trailing punctuation. With phone "<nummer>" the result is
     * "Ring oss på <nummer>". The number's format is exactly what the caller passes.
     */
    @Override public String callUsOn(String phone) { return "Ring oss på " + phone; }
    @Override public String deliveryVan() { return "Leveringsbil"; }
    @Override public String tooManyEmailAttempts() { return "For mange e-postbekreftelsesforsøk. Prøv igjen senere."; }
    /**
     * The email address closes the sentence with no period after it. That keeps the address from
     * being read as if it ended in a dot.
     */
    @Override public String verifyEmailCode(String email) { return "For å bekrefte e-posten din, skriv inn koden fra meldingen vi har sendt til " + email; }
    @Override public String wrongBookingDetails() { return "Feil bestillingsdetaljer"; }
    @Override public String remove() { return "Fjern"; }
    @Override public String publicRegistrationDenied() { return "Offentlig registration er ikke tilladt. Prøv venligst at registrere i en anden virksomhed."; }
    @Override public String smallTowTruck() { return "Liten bergingsbil"; }
    @Override public String locksmith() { return "Låsesmed"; }
    @Override public String carFeatures() { return "Bilens egenskaber"; }
    @Override public String profileNotUpdated() { return "Din profil er ikke blevet opdateret"; }
    /**
     * Built the same way as verifyEmailCode: the phone text is appended as the last token, with no
     * punctuation after it.
     */
    @Override public String verifyPhoneCode(String phone) { return "For å bekrefte telefonnummeret ditt, skriv inn koden fra meldingen vi har sendt til " + phone; }
    @Override public String moto() { return "Moto"; }
    @Override public String tooManyCancellationsShort() { return "For mange kanselleringer"; }
    @Override public String appUpToDate() { return "Å, kult, ser ut som om du har den nyeste versjonen av appen! Synd at vi fortsatt oppdaterer skyen vår. Sjekk det igjen om et par minutter."; }
    @Override public String imageUnavailable() { return "Bildet er ikke tilgjengelig. Endre bilde."; }
    @Override public String confirmAndMerge() { return "Bekreft og slå sammen"; }
    @Override public String waitingForPosition() { return "Venter på posisjonen din…"; }
    @Override public String bankError() { return "Obs, noe gikk galt på banksiden."; }
    @Override public String secondsUnit() { return "sek"; }
    @Override public String undefined() { return "Udefinert"; }
    @Override public String flatbedTruck() { return "Kamion s ravnom platformom"; }
    @Override public String no() { return "Nei"; }
    @Override public String mercedesMaybach() { return "Mercedes Maybach"; }
    @Override public String notRegisteredCompany() { return "Du er ikke registrert i noe selskap. Ta kontakt med selskapet for å registrere deg."; }
    @Override public String cardAdded() { return "Kortet blev succesfuldt tilføjet"; }
    @Override public String enterCvv() { return "Skriv inn CVV"; }
    @Override public String bicycleTaxi() { return "Sykkeltaxi"; }
    @Override public String appUpdated() { return "App er oppdatert"; }
    @Override public String payByCard() { return "Betal med kort"; }
    @Override public String airportTransfer() { return "Transfer do/iz zračne luke"; }
    @Override public String van() { return "Varebil"; }
    @Override public String chooseEmergencyContact() { return "Velg nødkontaktnummer"; }
    @Override public String openTruck() { return "Otvoreni kamion"; }
    @Override public String unexpectedError() { return "Oisann. En uventet feil har oppstått. Vennligst prøv igjen ved å logg ut og inn igjen."; }
    @Override public String businessJet() { return "Poslovni mlaznjak"; }
    @Override public String appUpdate() { return "Programopdatering"; }
    /**
     * The sentence names the confirm-and-merge action in guillemets as its own literal. Changing
     * confirmAndMerge does not update this wording, so the two must be kept in step by hand.
     */
    @Override public String mergeConsentText() { return "Ved å klikke «bekreft og slå sammen» godtar du å slå sammen kontoene dine. I tilfelle konflikter vil eldre profiler bli brukt, og nye, motstridende profiler vil bli slettet."; }
    @Override public String registering() { return "Registrerer…"; }
    @Override public String invalidCodeShort() { return "Ugyldig kode"; }
    /**
     * Returns exactly the same text as callUs. A caller that compares the two results for equality
     * cannot tell them apart.
     */
    @Override public String callUsAgain() { return "Ring oss"; }
    @Override public String claimsAdjuster() { return "Kravjusterer"; }
    @Override public String imageFetchError() { return "Feil ved henting av bilde"; }
    @Override public String turnOnWifi() { return "Slå på WIFI"; }
    @Override public String electric() { return "Elektrisk"; }
    @Override public String cameraPermissionText() { return "La appen bruke kameraet slik at vi kan oppdatere profilbildet eller skanne kredittkortet ditt."; }
    @Override public String message() { return "Melding"; }
    @Override public String mercedesVClass() { return "Mercedes V-Klasse"; }
    /**
     * Contains "\n", so the message renders as two lines: first the rejection, then the
     * instruction about the international format.
     */
    @Override public String invalidPhoneNumber() { return "Det skrevne tlf.nummer er ikke gyldigt.\nVenligst skriv et fuldt nummer i et internationalt format."; }
    @Override public String addCard() { return "Tilføj kort"; }
    @Override public String luxury() { return "Luksus"; }
    @Override public String registration() { return "Registrering"; }
    @Override public String heavyTruck() { return "Teretni kamion"; }
    @Override public String disconnectedReconnect() { return "Du er blevet fjernt afbrudt. Kunne du tænke dig at genoprette forbindelsen?"; }
    @Override public String smsWhenLineDown() { return "Du kan be om en ny sms når linjen går ut."; }
    @Override public String demoMode() { return "Du er i demo-modus. Lek deg, ikke vær redd for å ødelegge noe!"; }
    /**
     * The time is placed between "kl. " and ". ", so a time of "14:05" gives "Sms-kode har
     * allerede blitt sendt kl. 14:05. Sjekk enheten din for sms med bekreftelseskode.". The
     * sentence supplies its own period, so the argument should not end with one.
     */
    @Override public String smsAlreadySent(String time) { return "Sms-kode har allerede blitt sendt kl. " + time + ". Sjekk enheten din for sms med bekreftelseskode."; }
    @Override public String notSaved() { return "Blev ikke gemt"; }
    @Override public String vehicleNotFitClass() { return "Kjøretøy passer ikke til klassen"; }
    /**
     * Identical to privacyNotice. Both return the same literal, so the string constant is shared.
     */
    @Override public String privacyNoticeShort() { return "Personvernerklæring"; }
    @Override public String cardNotValidated() { return "Kortet ditt ble ikke validert hos noen transportleverandører i området. Du kan fortsatt bruke dette kortet med andre leverandører. Du kan også prøve validering senere."; }
    @Override public String kilometersUnit() { return "km"; }
    @Override public String takePhoto() { return "Tag foto"; }
    @Override public String handyman() { return "Handyman"; }
    @Override public String requestNewCode() { return "Du kan be om en ny kode når tiden går ut"; }
    /**
     * The phone text sits mid-sentence between two fixed fragments. An empty argument leaves "på
     * og" with two adjacent spaces.
     */
    @Override public String callShortly(String phone) { return "Vi ringer deg innen et øyeblikk på " + phone + " og uttaler koden din"; }
    @Override public String legalCategory() { return "Juridisk"; }
    @Override public String phoneAlreadyUsed() { return "Telefonnummer er allerede er brukt i systemet. Bruk et annet."; }
    @Override public String invalidPassword() { return "Ugyldig passord"; }
    @Override public String appOutdated() { return "Appen din er utdatert.\nVennligst oppdater."; }
    @Override public String customerAskedCancel() { return "Kunden ba om å kansellere"; }
    @Override public String teslaModelX() { return "Tesla Model X"; }
    @Override public String save() { return "Lagre"; }
    @Override public String newVersionAvailable() { return "Gode nyheter! Det er en ny versjon av appen tilgjengelig. Oppdater for å få flere funksjoner og bedre ytelse."; }
    @Override public String interrupted() { return "Afbrudt"; }
    @Override public String goToNotificationSettings() { return "Gå til Innstillinger → Varsler for å aktivere varsler."; }
    @Override public String milesUnit() { return "mi"; }
    @Override public String getThingsDone() { return "Få ting gjort…"; }
    @Override public String reject() { return "Afvis"; }
    @Override public String tryAgain() { return "Prøv igjen"; }
    /**
     * Simple prefix: surcharge("20 kr") returns "Tillegg 20 kr". No sign or currency is added
     * here.
     */
    @Override public String surcharge(String amount) { return "Tillegg " + amount; }
    @Override public String setAsDefault() { return "Sæt som standardtilstand"; }
    @Override public String errorOccurred() { return "Det skjedde en feil"; }
    /**
     * Appends the date after the fixed prefix with no closing punctuation. bookingsSuspended is
     * the variant without a date and carries its own retry instruction.
     */
    @Override public String bookingsSuspendedUntil(String date) { return "Bestillinger suspendert til " + date; }
    @Override public String fee() { return "Avgift"; }
    @Override public String phoneInUseByUser() { return "Det oplyste tlf. nummer er allerede i brug hos en bruger."; }
    @Override public String dontCancel() { return "Ikke kanseller"; }
    @Override public String postalCode() { return "Postnummer"; }
    /**
     * Starts in lowercase and fixes the unit as "sek" inside the template rather than calling
     * secondsUnit. connectingIn("5") returns "prøver å opprette forbindelse om 5 sek". A change to
     * secondsUnit therefore does not reach this message.
     */
    @Override public String connectingIn(String seconds) { return "prøver å opprette forbindelse om " + seconds + " sek"; }
    @Override public String teslaModelS() { return "Tesla Model S"; }
    @Override public String bus() { return "Buss"; }
    /**
     * Returns a lowercase fragment, for example entranceAt("nord") gives "inngang ved nord". The
     * fragment fits after other address text rather than starting a sentence.
     */
    @Override public String entranceAt(String place) { return "inngang ved " + place; }
    @Override public String googleContactFailed() { return "Kan ikke kontakte Google for godkjennelse, vennligst sjekk din internettforbindelse."; }
    @Override public String editPaymentMethod() { return "Rediger betalingsmetode"; }
    @Override public String contact() { return "Kontakt"; }
    @Override public String ok() { return "OK"; }
    /**
     * Same literal as postalCode. Either method yields identical text.
     */
    @Override public String postalCodeLabel() { return "Postnummer"; }
    @Override public String emailConfirmation() { return "E-postbekreftelse"; }
    @Override public String industrialTowTruck() { return "Industriell bergingsbil"; }
    @Override public String driverLimitReached() { return "Du har nådd grensen for antall sjåførabonnement. Ta kontakt med selskapet for mer informasjon."; }
    @Override public String updateAvailable() { return "Oppdatering tilgjengelig"; }
    @Override public String paidByTerminal() { return "Betalt med terminal"; }
    @Override public String doctor() { return "Doktor"; }
    @Override public String exceptional() { return "Eksepsjonell"; }
    @Override public String confirmPhone() { return "Bekræft tlf. nummer"; }
    @Override public String paratransit() { return "Paratransit"; }
    /**
     * paidAmount("300 kr") returns "Betalt 300 kr". The amount is used verbatim.
     */
    @Override public String paidAmount(String amount) { return "Betalt " + amount; }
    @Override public String limousine() { return "Limousine"; }
    @Override public String enterValidPhone() { return "Skriv venligst en gyldig kontakt tlf. nummer"; }
    @Override public String motoXl() { return "Moto XL"; }
    @Override public String goToLocationServices() { return "Gå til lokasjonstjenester"; }
    @Override public String newVersionExclaim() { return "Ny versjon tilgjengelig!"; }
    @Override public String noCodeReceived() { return "Jeg fikk ingen kode"; }
    @Override public String allowDataStorage() { return "La appen lagre data på telefonen"; }
    @Override public String customerNoShow() { return "Kunden møtte ikke opp"; }
    @Override public String falseBooking() { return "Falsk bestilling"; }
    @Override public String justAMoment() { return "Bare et øyeblikk…"; }
    @Override public String appNotInUse() { return "Appen vår er for øyeblikket ikke i bruk. Ta kontakt med oss hvis du har spørsmål."; }
    @Override public String childSeatVehicle() { return "S dječjom sjedalicom"; }
    @Override public String suv() { return "SUV"; }
    @Override public String validationError() { return "Valideringsfeil"; }
    @Override public String noPublicCompaniesNearby() { return "Det er ingen offentlige selskaper i nærheten"; }
    @Override public String speedboat() { return "Hurtigbåt"; }
    /**
     * Inserts two values, each followed directly by a hyphenated word. For firstProfile "sjåfør"
     * and company "Eksempel", the result starts "Begge kontoene dine har sjåfør-profiler i
     * Eksempel-selskapet.". Swapping the arguments swaps their positions in the sentence, because
     * the parameter order is fixed.
     */
    @Override public String bothAccountsProfileConflict(String firstProfile, String company) { return "Begge kontoene dine har " + firstProfile + "-profiler i " + company + "-selskapet. Du kan ikke slå sammen to kontoer med motstridende profiler."; }
    @Override public String logout() { return "Logg ut"; }
    @Override public String addCardError() { return "Obs, noe gikk galt da vi prøvde å legge til kredittkortet ditt."; }
    @Override public String pickup() { return "Pickup"; }
    @Override public String settings() { return "Indstillinger"; }
    @Override public String bookingsSuspended() { return "Bestillinger suspendert. Prøv igjen senere."; }
    @Override public String confirmCancelBooking() { return "Ja, kanseller bestillingen"; }
    @Override public String refuelling() { return "Punjenje gorivom"; }
    @Override public String microbus() { return "Mikrobuss"; }
    @Override public String minutesUnit() { return "min"; }
    @Override public String yardUnit() { return "yd"; }
    @Override public String rejected() { return "Avvist"; }
    @Override public String connecting() { return "Kobler til…"; }
    @Override public String towTruck() { return "Rormork"; }
    @Override public String logOutLower() { return "log ud"; }
    @Override public String captchaError() { return "Captcha-feil"; }
    @Override public String daysUnit() { return "d"; }
    @Override public String userApprovalFailed() { return "Vi kan ikke godkjenne din bruker, vennligst kontakt kundeservice."; }
    @Override public String lawyer() { return "Advokat"; }
    @Override public String driverAskedCancel() { return "Sjåføren ba om å kansellere"; }
    @Override public String transactionFee() { return "Transaksjonsgebyr"; }
    @Override public String emailLinked() { return "Det oplyste email er allerede tilknyttet til en anden bruger."; }
    @Override public String smsCodeSentTo(String phone) { return "Vi har sendt deg en sms med kode til " + phone; }
    /**
     * Returns exactly the same text as driverNoShow. The two cannot be distinguished by their
     * strings.
     */
    @Override public String driverMissed() { return "Sjåføren møtte ikke opp"; }
    @Override public String processing() { return "Behandler…"; }
    @Override public String waitingForLocation() { return "Venter på plassering…"; }
    @Override public String accountClosed() { return "Din bruker er stengt. Vennligst kontakt administrasjonen i selskapet."; }
    @Override public String helicopter() { return "Helikopter"; }
    @Override public String cleaningStaff() { return "Rengjøringspersonell"; }
    /**
     * Same text as logout. logOutLower is the distinct lowercase variant.
     */
    @Override public String logoutAlt() { return "Logg ut"; }
    @Override public String approvalError() { return "Uventet feil skjedde i forvindelse med godkjenning. Vennligst prøv igjen."; }
    @Override public String wronglyMerged() { return "Forkert sammenlagt"; }
    @Override public String classic() { return "Klassisk"; }
    @Override public String invalidEmail() { return "Den oplyste email er ikke gyldigt.\nVenligst skriv en gyldig email adresse."; }
    @Override public String authFailed() { return "Godkendelse mislykkedes"; }
    @Override public String pinOnMap() { return "Fest på kartet"; }
    @Override public String blackCar() { return "Svart bil"; }
    @Override public String noCarsAvailable() { return "Ingen biler tilgjengelige"; }
    @Override public String personalInfo() { return "Personlige oplysninger"; }
    @Override public String yacht() { return "Yacht"; }
    @Override public String noConnection() { return "Ingen forbindelse"; }
    @Override public String phoneConfirmationTimeout() { return "Telefonbekreftelsestiden er utløpt. Prøv på nytt."; }
    /**
     * Follows the pattern of smsAlreadySent, with the time placed after "kl. " and a period added.
     * This sentence points the user to their email rather than their device.
     */
    @Override public String codeSentAt(String time) { return "Vi sendte deg en kode kl. " + time + ". Sjekk e-postadressen din for bekreftelseskode."; }
    @Override public String deletePhoto() { return "Slet billede"; }
    @Override public String emergencyCall() { return "Nødanrop"; }
    @Override public String nonUrgentAmbulance() { return "Ikke-akutt ambulanse"; }
    @Override public String cancelBooking() { return "Kanseller bestilling"; }
    @Override public String economy() { return "Økonomi"; }
    @Override public String cancellationUnavailable() { return "Kansellering midlertidig utilgjengelig. Prøv igjen senere."; }
    @Override public String perHour() { return "Per time"; }
    @Override public String callMeAgain() { return "Ring meg igjen"; }
    @Override public String termsAndConditions() { return "Vilkår og betingelser"; }
    @Override public String mediumTowTruck() { return "Mellomstor bergingsbil"; }
    @Override public String business() { return "Business"; }
    @Override public String appIncompatible() { return "Din app fungerer ikke med Tripora Systemet."; }
    @Override public String thirdPartyPayment() { return "Betales via tredjepartstjeneste"; }
    /**
     * Joins name and phone with single spaces after the prefix that userContact returns alone.
     * userContactFrom("Ola", "<nummer>") gives "Kontakt fra bruker Ola <nummer>".
     */
    @Override public String userContactFrom(String name, String phone) { return "Kontakt fra bruker " + name + " " + phone; }
    @Override public String payByCash() { return "Betal med kontant"; }
    @Override public String driverTooFar() { return "Sjåføren er for langt unna"; }
    @Override public String minibus() { return "Minibuss"; }
    @Override public String pipeFitter() { return "Rørlegger"; }
    /**
     * A one-letter hour unit. Elsewhere, daysUnit returns "d" and minutesUnit returns "min", so
     * unit lengths vary between methods.
     */
    @Override public String hoursUnit() { return "t"; }
    @Override public String addInformation() { return "Legg til informasjon"; }
    @Override public String somethingWentWrong() { return "Noe gikk galt. Prøv på nytt."; }
    @Override public String callRequestsUnavailable() { return "Anropsforespørsler er dessverre ikke tilgjengelige nå. Prøv å sende sms-koden på nytt."; }
    @Override public String minibusCargo() { return "Teretni minibus"; }
    @Override public String enterCurrentPassword() { return "Skriv inn passordet ditt for gjeldende konto"; }
    @Override public String confirmLogout() { return "Er du sikker på at du vil logge av fra kontoen din?"; }
    @Override public String girlsDriveGirls() { return "Jenter kjører jenter"; }
    /**
     * Same text as dontCancel. noDontCancel is the longer form with "Nei," in front.
     */
    @Override public String dontCancelOption() { return "Ikke kanseller"; }
    @Override public String copyright() { return "Opphavsrett"; }
    @Override public String noInternetConnection() { return "Ingen internettforbindelse"; }
    @Override public String switchAccount() { return "Skift konto"; }
    /**
     * Places "what" first and "error" last after a colon. approvalErrorWith("Feil", "timeout")
     * returns "Feil oppstod under godkjennelse: timeout". The capital letter at the start of the
     * message depends entirely on the first argument.
     */
    @Override public String approvalErrorWith(String what, String error) { return what + " oppstod under godkjennelse: " + error; }
    @Override public String noFindings() { return "Ingen fund"; }
    @Override public String permissionRequired() { return "Tillatelse kreves"; }
    @Override public String babysitter() { return "Barnevakt"; }
    @Override public String expired() { return "Utløpt"; }
    @Override public String emailConfirmationExpired() { return "E-postbekreftelsestiden er utløpt. Prøv på nytt."; }
    /**
     * Returns the digit as a one-character string, not a spelled-out word.
     */
    @Override public String one() { return "1"; }
    @Override public String rejectService() { return "Avvis tjeneste"; }
    @Override public String resendFailed() { return "Bekræftelses andmodning gik galt. Prøv venligst igen."; }
    /**
     * The last override. Like the other no-argument methods, it returns the same literal on every
     * call, and Java interns string literals, so the same String object comes back each time.
     */
    @Override public String tryingApp() { return "Bare prøver appen"; }
}
