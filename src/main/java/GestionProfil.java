import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

// Classe pour gestion des profils
class GestionProfil implements ActionListener {

	// la fenetre
	JFrame fenetre = new JFrame("Gestion du Profil");
        // le profil
        Profil profil;
	// detecteur d'evenements souris
	GestionSouris EvenementsSouris;
        // la fenêtre de nouvelle partie (null si appel depuis le menu)
	NouvellePartie nouvellePartie; 
        // numéro du boutonJoueur 
	int numeroBouton;
        // la partie en cours (appel depuis le menu)
	Partie partie;

	// les couleurs
	private final Color bleu = new Color(52, 64, 100);
	private final Color bleu_clair = new Color(194, 203, 216);	
	private final Color noir = new Color(34,34,34);

	// les labels
	private JLabel labelNom = new JLabel("Nom :");
	private JLabel labelVictoires = new JLabel("Victoires :");
	private JLabel labelDefaites = new JLabel("Défaites :");
	private JLabel labelScore = new JLabel("Meilleur Score :");
	private JLabel labelRang = new JLabel("Rang :");

	private JLabel labelGestionProfils = new JLabel("Gérer votre profil");

	// les champs
	private JTextField champNom = new JTextField();

	private JLabel champVictoires = new JLabel();
	private JLabel champScore = new JLabel();
	private JLabel champDefaites = new JLabel();
	private JLabel champRang = new JLabel();

	// les panels
	private JPanel lectureChamps = new JPanel();
	private JPanel labels = new JPanel();
	private JPanel champs = new JPanel();
	private JPanel gestionChamps = new JPanel();
	private JPanel zoneAvatar = new JPanel();
	private JPanel lectureProfil = new JPanel();
	private JPanel lesBoutons = new JPanel();

	// les boutons
	private JButton changerAvatar = new JButton("Changer...");
	private JButton validerProfil = new JButton("Valider");
	private JButton sauverProfil = new JButton("Sauvegarder");
	private JButton chargerProfil = new JButton("Charger");

	// le nom du fichier de l'avatar
	private String avatar;
	// l'image
	PanneauDessin zoneImage;

	// le sélecteur de fichiers
	private JFileChooser selectionFichiers;

	// le constructeur
	// - le premier paramètre est null si appel depuis le menu, sinon c'est l'objet NouvellePartie
	// - le second paramètre est le profil à afficher (actuel ou nouveau vide)
	// - le troisième paramètre est le numero du boutonJoueur correspondant au profil
	// - le quatrième paramètre est l'objet de gestion des évènements souris
	GestionProfil(NouvellePartie nouvellePartie, Profil profil, int numeroBouton, GestionSouris EvenementsSouris) {
		// This is the caller's own Profil. Avatar changes, and name changes made with Enter or
		// Sauvegarder, go into it at once, before Valider.
		this.profil = profil;
		this.nouvellePartie = nouvellePartie;
		this.numeroBouton = numeroBouton;
		this.EvenementsSouris = EvenementsSouris;
		
		// les réglages sur les composants
		labelGestionProfils.setAlignmentX(0.5f);
		
		labelVictoires.setForeground(Color.white);
		labelDefaites.setForeground(Color.white);
		labelScore.setForeground(Color.white);
		labelRang.setForeground(Color.white);

		labelGestionProfils.setForeground(Color.white);
		labelGestionProfils.setBorder(BorderFactory.createEmptyBorder(2,0,3,0));
		labelNom.setForeground(Color.white);
		
		champNom.setBackground(bleu_clair);
		champNom.setForeground(Color.white);
		champNom.setHorizontalAlignment(SwingConstants.CENTER);
		champNom.setBorder(BorderFactory.createLineBorder(noir, 1));
		// Enter in the name field fires actionPerformed, which stores the typed name.
		champNom.addActionListener(this);
		
		champVictoires.setForeground(Color.white);
		// A JLabel is transparent by default, so the background colour shows only when it is
		// opaque.
		champVictoires.setOpaque(true);
		champVictoires.setBackground(bleu_clair);
		champVictoires.setHorizontalAlignment(SwingConstants.CENTER);
		champVictoires.setBorder(BorderFactory.createLineBorder(noir, 1));
		
		champScore.setForeground(Color.white);
		champScore.setOpaque(true);
		champScore.setBackground(bleu_clair);
		champScore.setHorizontalAlignment(SwingConstants.CENTER);
		champScore.setBorder(BorderFactory.createLineBorder(noir, 1));
		
		champDefaites.setForeground(Color.white);
		champDefaites.setOpaque(true);
		champDefaites.setBackground(bleu_clair);
		champDefaites.setHorizontalAlignment(SwingConstants.CENTER);
		champDefaites.setBorder(BorderFactory.createLineBorder(noir, 1));
		
		champRang.setForeground(Color.white);
		champRang.setOpaque(true);
		champRang.setBackground(bleu_clair);
		champRang.setHorizontalAlignment(SwingConstants.CENTER);
		champRang.setBorder(BorderFactory.createLineBorder(noir, 1));
		
		// Read once here for the first drawing. Later avatar changes go through zoneImage.avatar
		// instead.
		avatar = profil.avatar;

		// on affiche la fenêtre
		creerFenetre();
	}

	// fonction de création et d'affichage de la fenêtre
	private void creerFenetre() {		
		// paramètres des conteneurs
		labels.setLayout(new GridLayout(0, 1, 2, 2));
		labels.setBackground(bleu);

		champs.setLayout(new GridLayout(0, 1, 2, 2));
		champs.setBackground(bleu);
		gestionChamps.setLayout(new BoxLayout(gestionChamps, BoxLayout.Y_AXIS));
		lectureChamps.setLayout(new BorderLayout());
		gestionChamps.setBackground(bleu);
		
		labels.setBorder(BorderFactory.createEmptyBorder(0,5,0,5));
		champs.setBorder(BorderFactory.createEmptyBorder(0,5,0,5));		
		
		zoneAvatar.setLayout(new BorderLayout());
		lectureProfil.setLayout(new BorderLayout());		
		lesBoutons.setLayout(new FlowLayout());		
		lesBoutons.setBackground(bleu);
		lesBoutons.setBorder(BorderFactory.createEmptyBorder(5,5,5,5));
		
		changerAvatar.setBackground(bleu);
		changerAvatar.setForeground(Color.white);
		changerAvatar.addActionListener(this);
		changerAvatar.addMouseListener(EvenementsSouris);
		
		validerProfil.setBackground(bleu);
		validerProfil.setForeground(Color.white);
		validerProfil.addActionListener(this);
		validerProfil.addMouseListener(EvenementsSouris);
		
		chargerProfil.setBackground(bleu);
		chargerProfil.setForeground(Color.white);
		chargerProfil.addActionListener(this);
		chargerProfil.addMouseListener(EvenementsSouris);
		
		sauverProfil.setBackground(bleu);
		sauverProfil.setForeground(Color.white);
		sauverProfil.addActionListener(this);
		sauverProfil.addMouseListener(EvenementsSouris);

		// Must stay in the same order as the fields added to champs, so that each label lines up
		// with its value.
		labels.add(labelNom);
		labels.add(labelVictoires);
		labels.add(labelDefaites);
		labels.add(labelRang);
		labels.add(labelScore);
		
		champs.add(champNom);
		champs.add(champVictoires);
		champs.add(champDefaites);
		champs.add(champRang);
		champs.add(champScore);
			
		lectureChamps.add(labels,"Center");
		// AFTER_LINE_ENDS is the east side in a left-to-right layout.
		lectureChamps.add(champs,BorderLayout.AFTER_LINE_ENDS);
		
		zoneAvatar.add(changerAvatar,"South");
		
		lectureProfil.add(lectureChamps,"Center");
		lectureProfil.add(zoneAvatar,BorderLayout.AFTER_LINE_ENDS);
		
		lesBoutons.add(chargerProfil);
		lesBoutons.add(sauverProfil);
		lesBoutons.add(validerProfil);
				
		gestionChamps.add(labelGestionProfils);
		gestionChamps.add(lectureProfil);
		gestionChamps.add(lesBoutons);		
		gestionChamps.setBorder(BorderFactory.createEmptyBorder(0,5,0,5));
		
		// paramètres de la fenêtre
		fenetre.setContentPane(gestionChamps);
		fenetre.setLocation(100,100);
		fenetre.setResizable(false);

		// affichage des informations sur le profil
		lireProfil();
		
		// affichage de l'avatar
		afficherAvatar();

		// on adapte la fenêtre aux composants
		fenetre.pack();		
		
		// affichage de la fenêtre
		fenetre.show();
	}

	// fonction pour afficher l'avatar
	private void afficherAvatar() {
		zoneImage = new PanneauDessin(avatar);
		zoneImage.setBackground(bleu);
		zoneAvatar.add(changerAvatar,"South");
		zoneAvatar.add(zoneImage,"Center");
	}

	// les appuis sur les boutons ou sur Entree
	public void actionPerformed(ActionEvent evt) {
		// appui sur le bouton valider
		if (evt.getSource()== validerProfil) {
			// The name is read from the field at validation, so it applies even if Enter was never
			// pressed.
			profil.nom = champNom.getText();
			fenetre.dispose();
			// le profil validé, éventuellement chargé, devient celui du joueur
			if (nouvellePartie != null) {
				// numeroBouton indexes both the player buttons and the profile array of the
				// new-game window.
				nouvellePartie.boutonsJoueurs[numeroBouton].setText(profil.nom);
				nouvellePartie.profils[numeroBouton] = profil;
			}
			else partie.profils[numeroBouton] = profil;
		}		
		// appui sur le bouton changer avatar
		if (evt.getSource()== changerAvatar) {
			ouvrirAvatar();
		}
		// appui sur le bouton sauver profil
		if (evt.getSource()== sauverProfil) {
			profil.nom = champNom.getText();
			sauverProfil();
		}
		// appui sur le bouton charger profil
		if (evt.getSource()== chargerProfil) {
			chargerProfil();
		}
		// appui sur la touche Entree
		if (evt.getSource()== champNom) {
			profil.nom = champNom.getText();
		}
	}

	// fonction appelee par le bouton pour ouvrir un avatar
	private void ouvrirAvatar() {
		selectionFichiers = new JFileChooser();
		selectionFichiers.setCurrentDirectory(new File("images/avatars/"));
		int valeurRetour = selectionFichiers.showOpenDialog(fenetre);
		if (valeurRetour==JFileChooser.APPROVE_OPTION) {
			profil.avatar = selectionFichiers.getSelectedFile().getPath();
			// Inserts "_p" before the last four characters, taken as the extension. For example,
			// "images/avatars/chat.gif" gives "images/avatars/chat_p.gif".
			profil.avatar_p = profil.avatar.substring(0,profil.avatar.length()-4).concat("_p").concat(profil.avatar.substring(profil.avatar.length()-4,profil.avatar.length()));
			// Redraws the preview in place rather than rebuilding the panel.
			zoneImage.avatar = selectionFichiers.getSelectedFile().getPath();
			zoneImage.repaint();
		}
	}

	// fonction appelee par le bouton pour sauver un profil
	private void sauverProfil() {
		selectionFichiers = new JFileChooser();
		selectionFichiers.setCurrentDirectory(new File("sauvegardes/profils/"));
		int valeurRetour = selectionFichiers.showSaveDialog(fenetre);
		if (valeurRetour==JFileChooser.APPROVE_OPTION) {
			try (ObjectOutputStream sortie = new ObjectOutputStream(new FileOutputStream(selectionFichiers.getSelectedFile().getPath()))) {
				sortie.writeObject(profil);
			}
			catch (FileNotFoundException e) {
				JOptionPane.showMessageDialog(fenetre,"Fichier non trouvé!", "Erreur", JOptionPane.WARNING_MESSAGE);
				sauverProfil();
			}
			catch (IOException e) {
				JOptionPane.showMessageDialog(fenetre,"Erreur d'entrées/sorties!", "Erreur I/O", JOptionPane.WARNING_MESSAGE);
				e.printStackTrace();
				sauverProfil();
			}
		}
	}

	// fonction appelee par le bouton pour charger un profil
	private void chargerProfil() {
		selectionFichiers = new JFileChooser();
		selectionFichiers.setCurrentDirectory(new File("sauvegardes/profils/"));
		int valeurRetour = selectionFichiers.showOpenDialog(fenetre);
		if (valeurRetour==JFileChooser.APPROVE_OPTION) {
			try (ObjectInputStream entree = new ObjectInputStream(new FileInputStream(selectionFichiers.getSelectedFile().getPath()))) {
				// Replaces only this window's reference. The caller's profile array changes only
				// when Valider stores the loaded profile.
				profil = (Profil) entree.readObject();
				lireProfil();
				zoneImage.avatar = profil.avatar;
				zoneImage.repaint();
			}
			catch (FileNotFoundException e) {
				JOptionPane.showMessageDialog(fenetre,"Fichier non trouvé!", "Erreur", JOptionPane.WARNING_MESSAGE);
				chargerProfil();
			}
			catch (IOException e) {
				JOptionPane.showMessageDialog(fenetre,"Erreur d'entrées/sorties!", "Erreur I/O", JOptionPane.WARNING_MESSAGE);
				e.printStackTrace();
				chargerProfil();
			}
			catch (ClassNotFoundException e) {						
				JOptionPane.showMessageDialog(fenetre,"Le fichier ne correspond pas à un profil!", "Erreur de Classe", JOptionPane.WARNING_MESSAGE);
				chargerProfil();
			}
		}
	}

	// appelée pour recopier le profil dans les zones de texte
	private void lireProfil() {
		// Rang is already text. The three counters are converted from int.
		champNom.setText(profil.nom);
		champVictoires.setText(Integer.toString(profil.victoires));
		champScore.setText(Integer.toString(profil.meilleurScore));
		champDefaites.setText(Integer.toString(profil.defaites));
		champRang.setText(profil.rang);
	}
}
